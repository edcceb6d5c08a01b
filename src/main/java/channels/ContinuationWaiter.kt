/*
 * Waiter that passes cancellation registration for a segment and index on to its continuation. The
 * lateinit continuation must be assigned before invokeOnCancellation runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")

package channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.internal.Segment

internal class ContinuationWaiter<E>: Waiter{
    lateinit var continuation: CancellableContinuationImpl<ChannelResult<out E>>
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
       this.continuation.invokeOnCancellation(segment = segment, index = index)
    }
}
