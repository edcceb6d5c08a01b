@file:OptIn(InternalCoroutinesApi::class)

package channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer coroutine's own context passes this check; calls from a nested or
    // different coroutine throw IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    // invokeOnClose can be registered only once per channel, so awaitClose works once per
    // producer.
    try {
        // Suspends until the channel gets closed, then always runs block
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                // Resumes once, when the channel closes; a resume after cancellation is ignored.
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs on a normal close and also on cancellation, because the finally block covers the
        // CancellationException from the suspension.
        block()
    }
}

fun <E> produce(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // The default capacity 0 makes a rendezvous channel: each send waits until a receiver takes
    // it.
    val channel = Channel<E>(capacity, onBufferOverflow)
    // Combines the scope's context with context, as the coroutine builders do.
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null)
        // The handler is registered before start, so it cannot miss a completion that happens at
        // once.
        (coroutine as Job).invokeOnCompletion(handler = onCompletion)
    // The coroutine is both the receiver and the completion, so the block sees it as its
    // ProducerScope. Both calls go through the public supertypes: reached through the internal
    // ChannelCoroutine, Kotlin would call accessors that do not exist.
    (coroutine as AbstractCoroutine<Unit>).start(start, coroutine, block)
    // The coroutine itself is the returned channel, so receivers read straight from the producer.
    return coroutine
}
