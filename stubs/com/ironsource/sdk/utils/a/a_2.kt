/* Stand-in for part of the ironSource SDK (not served on Maven Central): only what this project calls. */
package com.ironsource.sdk.utils.a

import java.io.InputStream

/**
 * Opens the stream of a URL.
 */
interface a_2 {
    fun a(url: String): InputStream
}
