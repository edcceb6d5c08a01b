/*
 * Turns an image location into a Drawable wrapped in a Result. HTTPS URLs are streamed through the
 * injected a_2 opener, and any other string is treated as a local file path. Every failure comes
 * back as Result.failure instead of being thrown, including a missing file, a stream that yields
 * no drawable, or an exception.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class c_2 private constructor(
    private val connectionFactory: a_2
) : d {

    /**
     * The public constructor always uses the URL-based opener b.
     */
    constructor() : this(b)

    private fun loadFromUrl(encodedImageUrl: String): Result<Any> {
        // The last path segment serves as the source name for Drawable.createFromStream.
        val imgSrc = File(encodedImageUrl).name

        val drawable = connectionFactory.a(encodedImageUrl).use {
            Drawable.createFromStream(it, imgSrc)
        } ?: return Result.failure(Exception("failed to create a drawable"))
        return Result.success(drawable)
    }

    override fun a(
        url: String
    ): Result<Any> {
        return try {
            if (URLUtil.isHttpsUrl(url)) {
                return loadFromUrl(url)
            }

            val file = File(url)
            if (!file.exists()) {
                return Result.failure(Exception("file does not exists"))
            }
            val drawable = Drawable.createFromPath(file.path)
                ?: return Result.failure(Exception("failed to create a drawable"))

            Result.success(drawable)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
