package channels

import s8.CoroutineScope
import s8.CoroutineStart
import s8.Job
import s8.newCoroutineContext
import s8.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer coroutine's own context passes this check; calls from a nested or
    // different coroutine throw IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the channel gets closed, then always runs block
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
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
    val channel =  Channel<E>(capacity, onBufferOverflow)
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null)
        // The handler is registered before start, so it cannot miss a completion that happens at
        // once.
        coroutine.invokeOnCompletion(handler = onCompletion)
    // The coroutine is both the receiver and the completion, so the block sees it as its
    // ProducerScope.
    coroutine.start(start, coroutine, block)
    return coroutine
}
