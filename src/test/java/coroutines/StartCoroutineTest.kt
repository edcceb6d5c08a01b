/*
 * Starts suspend lambdas that have a receiver, using the coroutines package's
 * startCoroutineCancellable and startCoroutineUndispatched, without a dispatcher. Completion only
 * records the Result it is given, so each test can read the outcome as soon as the start call
 * returns.
 */
package coroutines

import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

class StartCoroutineTest {

    /**
     * With EmptyCoroutineContext there is no dispatcher to post work to, so resumption happens in
     * the calling thread.
     */
    private class Completion<T> : Continuation<T> {
        var result: Result<T>? = null
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) {
            this.result = result
        }
    }

    @Test
    fun cancellableStartRunsTheBlockToItsResult() {
        val completion = Completion<String>()
        val block: suspend String.() -> String = { suspendCancellableCoroutine { it.resume("$this!") } }
        // The block resumes its own suspension with "go!", built from the receiver, and completion
        // already holds that value when the call returns.
        block.startCoroutineCancellable("go", completion)
        assertEquals("go!", completion.result!!.getOrThrow())
    }

    @Test
    fun undispatchedStartCompletesInPlaceAndHandsOnAThrow() {
        val done = Completion<Int>()
        val twice: suspend Int.() -> Int = { this * 2 }
        twice.startCoroutineUndispatched(21, done)
        assertEquals(42, done.result!!.getOrThrow())

        val failed = Completion<Int>()
        val error = IllegalStateException("boom")
        val throwing: suspend Int.() -> Int = { throw error }
        // An exception thrown inside the block arrives as a failed Result holding that same
        // instance, not as an exception thrown out of the start call.
        throwing.startCoroutineUndispatched(1, failed)
        assertTrue(failed.result!!.isFailure)
        assertSame(error, failed.result!!.exceptionOrNull())
    }
}
