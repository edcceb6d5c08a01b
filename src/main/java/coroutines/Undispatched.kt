@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block in the current thread with the thread context of [completion] set,
 * and resumes [completion] with its result unless it suspended.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>): Unit {
    // Every resume below uses the probed completion, so a debug probe sees the result.
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion's thread context is set for the synchronous part of the block and
        // restored in finally, even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension goes to the completion as a failure, not to the
        // caller.
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // If the block suspended, it resumes the completion itself later.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block in the current thread and completes [coroutine] with its outcome.
 */
internal fun <T, R> startUndispatchedOrReturn(coroutine: ScopeCoroutine<in T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // A thrown exception is wrapped and handed to the coroutine the same way a returned value is.
        CompletedExceptionally(e)
    }
    // A suspended block completes the coroutine itself later.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    // If children are still running, the coroutine completes later, so the caller is told it
    // suspended.
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }

    // A failed final state is thrown to the caller instead of being returned.
    if (state is CompletedExceptionally) {
        throw state.cause
    }

    // The final state is returned as the plain result value.
    return state.unboxState()
}

/**
 * Same as startUndispatchedOrReturn, except when this coroutine's own timeout fails it: then the
 * block's own outcome is returned or thrown.
 */
internal fun <T, R> startUndispatchedOrReturnIgnoreTimeout(coroutine: ScopeCoroutine<in T>, receiver: R, block: suspend R.() -> T): Any? {
    val res = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(res)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // a timeout of this coroutine itself hands back the block's own outcome
        if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
            // If the block itself threw, its exception is thrown rather than the timeout.
            if (res is CompletedExceptionally) throw res.cause
            return res
        }
        // Any other failure, including a timeout that does not belong to this coroutine, is thrown.
        throw cause
    }
    return state.unboxState()
}
