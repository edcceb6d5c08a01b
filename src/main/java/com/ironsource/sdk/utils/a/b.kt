/*
 * Opens a raw input stream for any URL string through java.net.URL.
 */
package com.ironsource.sdk.utils.a

import java.io.InputStream
import java.net.URL

internal object b : a_2 {
    override fun a(url: String): InputStream {
        return URL(url).openStream()
    }
}
