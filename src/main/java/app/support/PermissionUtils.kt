package app.support

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import permission.PermissionHelper

object PermissionUtils {
    /**
     * Asks for the notification permission where the system has one (API 33+) and reports whether
     * notifications may be posted.
     */
    fun request(activity: Activity, onResult: (Boolean) -> Unit) {
        // Below API 33 there is no runtime permission to ask for, so the result is whether
        // notifications are enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return onResult(NotificationManagerCompat.from(activity).areNotificationsEnabled())
        }
        PermissionHelper.request(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), onResult)
    }
}
