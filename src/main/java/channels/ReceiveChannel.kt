/*
 * Receive side of a channel: suspending receive, non-suspending poll, iteration and cancellation.
 */
package channels

import kotlinx.coroutines.channels.ChannelIterator
import java.util.concurrent.CancellationException

interface ReceiveChannel<out E> {
    suspend fun receive(): E

    fun poll(): E?

    fun iterator(): ChannelIterator<E>

    fun cancel(cause: CancellationException?)
}
