package push

import android.app.Activity
import remote.RemoteNotification

object PushNotificationHandler {
    /**
     * Reports a launch from a tapped push notification: its data arrives in the launch intent with
     * the message id that Firebase Cloud Messaging puts there.
     */
    fun handleClick(activity: Activity, listener: RemoteNotification.ClickListener) {
        // A launch without extras, or without that key, reports nothing.
        if (activity.intent?.extras?.containsKey("google.message_id") == true) listener.onClick()
    }
}
