package channels

import s8.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ProducerCoroutine<E>(
    context: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(context, channel, true,true), ProducerScope<E> {

    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // A false result means the channel was already closed, so the cause is reported as an
        // uncaught coroutine exception unless it was handled.
        if (!_channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        _channel.close()
    }
}
