@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import s8.a0_2
import s8.g2_2
import s8.w2_2
import x8.d0_2
import x8.l0_2

/**
 * Runs the block in the current thread with the thread context of [completion] set,
 * and resumes [completion] with its result unless it suspended.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: kotlin.coroutines.Continuation<T>): kotlin.Unit {
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion's thread context is set for the synchronous part of the block and
        // restored in finally, even if the block throws.
        val oldValue = l0_2.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            l0_2.a(context, oldValue)
        }
    } catch (e: kotlin.Throwable) {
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
 * Runs the block in the current thread and completes [d0] with its outcome.
 */
public fun <T, R> startUndispatchedOrReturn(d0: d0_2<in T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, d0)
    } catch (e: Throwable) {
        // A thrown exception is wrapped and handed to d0 the same way a returned value is.
        a0_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = d0.k0(result);
    if (state === g2_2.b) {
        return COROUTINE_SUSPENDED
    }

    // A failed final state is thrown to the caller instead of being returned.
    if (state is a0_2) {
        throw state.a
    }

    return g2_2.h(state);
}

public fun <T, R> startUndispatchedOrReturnIgnoreTimeout(d0: d0_2<in T>, receiver: R, block: suspend R.() -> T): Any? {
    val res = try {
        block.startCoroutineUninterceptedOrReturn(receiver, d0)
    } catch (e: Throwable) {
        a0_2(e)
    }
    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = d0.k0(res)
    if (state === g2_2.b) return COROUTINE_SUSPENDED
    if (state is a0_2) {
        val cause = state.a
        // a timeout of this coroutine itself hands back the block's own outcome
        if (cause is w2_2 && cause.b === d0) {
            if (res is a0_2) throw res.a
            return res
        }
        // Any other failure, including a timeout that does not belong to d0, is thrown.
        throw cause
    }
    return g2_2.h(state)
}
