@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates the coroutine, intercepts it and resumes it cancellably with [Unit].
 * A failure is passed to [completion] and thrown on.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null): Unit =
    try {
        // Intercepting sends the first step through the context's dispatcher instead of running it
        // inline.
        val intercepted = createCoroutineUnintercepted(receiver, completion).intercepted()
        // The coroutine is resumed with Unit. Its body runs only when the dispatcher gets to it.
        intercepted.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        rethrowToCompletion(completion, e)
    }

/**
 * Resumes this continuation cancellably with [Unit]; a failure is passed to [fatalCompletion] and thrown on.
 */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>): Unit =
    try {
        // This continuation already exists, so only interception and the resume happen here.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        rethrowToCompletion(fatalCompletion, e)
    }

/**
 * The completion is resumed with the failure, and then the exception is thrown on, so both the
 * coroutine's owner and the caller see it.
 */
private fun rethrowToCompletion(completion: Continuation<*>, e: Throwable): Nothing {
    completion.resumeWith(Result.failure(e))
    // Returns Nothing, so both callers end by throwing once the completion holds the failure.
    throw e
}
