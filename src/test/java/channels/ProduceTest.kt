/*
 * Tests this package's produce function. Sent items reach the consumer in order, and onCompletion
 * sees a null cause after normal completion. awaitClose runs its block when the consumer cancels.
 */
package channels

import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProduceTest {

    @Test
    fun itemsArriveAndTheChannelClosesAfterTheBlock() = runBlocking {
        // Starts non-null so that a null value afterwards shows that onCompletion ran with no
        // failure.
        var closedCause: Throwable? = RuntimeException("not completed")
        val received = withTimeout(5_000) {
            produce<Int>(this, onCompletion = { closedCause = it }) {
                send(1)
                send(2)
            }.toList()
        }
        assertEquals(listOf(1, 2), received)
        assertEquals(null, closedCause)
    }

    @Test
    fun awaitCloseRunsItsBlockWhenTheConsumerCancels() = runBlocking {
        var cleaned = false
        val channel = produce<String>(this) {
            send("ready")
            awaitClose { cleaned = true }
        }
        assertEquals("ready", channel.receive())
        channel.cancel()
        // Yields until the producer's cleanup runs. The timeout makes a missing cleanup fail
        // instead of hanging.
        withTimeout(5_000) { while (!cleaned) kotlinx.coroutines.yield() }
        assertTrue(cleaned)
    }
}
