/*
 * Declares a byte sink that takes counted bytes from an okio Buffer, with flush, close and a
 * Timeout, each able to throw IOException.
 */
package app.io.sink

import okio.Buffer
import okio.Timeout
import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable {
    
    @Throws(IOException::class)
    override fun close()
    
    @Throws(IOException::class)
    override fun flush()
    
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    fun timeout(): Timeout

}
