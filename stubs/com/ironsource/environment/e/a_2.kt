/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.environment.e

/**
 * The keys of the token data.
 */
object a_2 {
    @JvmStatic
    fun a(): Array<String> = arrayOf("deviceId", "md")
}
