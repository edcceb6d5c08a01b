/*
 * Coroutine that is both the producer scope and the send side of its channel, so the block sends
 * through it directly. Cancellation closes the channel with the cause, and normal completion
 * closes it without one. afterCompletion routes each non-exceptional final state to onCompleted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
@file:OptIn(InternalCoroutinesApi::class)

package channels

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ProducerCoroutine<E>(
    context: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(context, channel, true,true), ProducerScope<E> {

    override val channel: SendChannel<E> get() = this

    override val isActive: Boolean
        get() = super.isActive

    /**
     * If the channel was already closed and nobody handled the cause, the cause goes to the
     * coroutine exception handler instead of being dropped.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!_channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    /**
     * Through the internal ChannelCoroutine no bridge from onCompleted(Object) to onCompleted(Unit)
     * is generated, so a normal completion is handed to onCompleted here.
     */
    override fun afterCompletion(state: Any?) {
        if (state !is CompletedExceptionally) onCompleted(Unit)
    }
}
