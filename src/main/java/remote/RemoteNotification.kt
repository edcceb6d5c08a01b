package remote

/**
 * A notification sent from Firebase Cloud Messaging.
 */
interface RemoteNotification {
    /**
     * It has a single method, so callers may pass a lambda.
     */
    fun interface ClickListener {
        fun onClick()
    }
}
