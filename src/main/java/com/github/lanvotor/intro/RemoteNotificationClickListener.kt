/*
 * Logs a "remote_notification_click" analytics event, with no parameters, each time a remote
 * notification reports a click.
 */
package com.github.lanvotor.intro

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import remote.RemoteNotification

class RemoteNotificationClickListener : RemoteNotification.ClickListener {

    override fun onClick() {
        Firebase.analytics.logEvent("remote_notification_click", null)
    }
}
