/*
 * Send side of a channel: closing, immediate or suspending sends, and close notification.
 */
package channels

interface SendChannel<E> {
    fun close(cause: Throwable? = null): Boolean

    fun trySend(element: E): Any

    suspend fun send(element: E)

    val isClosedForSend: Boolean

    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
