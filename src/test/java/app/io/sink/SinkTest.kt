/*
 * Checks the Sink interface through a test implementation that forwards each call to an okio
 * Buffer.
 */
package app.io.sink

import okio.Buffer
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test

class SinkTest {

    /** A sink over an okio Buffer, as a caller of the interface writes one. */
    private class BufferSink(val target: Buffer) : Sink {
        override fun write(source: Buffer, byteCount: Long) = target.write(source, byteCount)
        override fun flush() = target.flush()
        override fun close() = target.close()
        override fun timeout(): Timeout = Timeout.NONE
    }

    @Test
    fun writesTheGivenBytesIntoTheBuffer() {
        val sink = BufferSink(Buffer())
        val source = Buffer().writeUtf8("hello world")
        // Writing 5 bytes moves only "hello" into the target and leaves " world" in the source.
        sink.write(source, 5)
        sink.flush()
        assertEquals("hello", sink.target.readUtf8())
        assertEquals(" world", source.readUtf8())
    }
}
