package channels

import s8.CancellableContinuationImpl
import s8.Waiter
import x8.Segment

internal class ContinuationWaiter<E>: Waiter{
    /**
     * This must be assigned before invokeOnCancellation is called, or the lateinit access throws.
     */
    lateinit var continuation: CancellableContinuationImpl<ChannelResult<out E>>
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
       this.continuation.invokeOnCancellation(segment = segment, index = index)
    }
}
