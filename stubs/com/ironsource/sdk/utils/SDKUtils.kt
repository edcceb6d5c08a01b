/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.sdk.utils

object SDKUtils {
    /** The version of this stand-in. */
    @JvmStatic
    fun getSDKVersion(): String = "0.0.0-stub"
}
