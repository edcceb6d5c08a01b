/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.sdk.utils.a

/**
 * Loads the image at a URL or path, as a Drawable on success.
 */
interface d {
    fun a(url: String): Result<Any>
}
