package share

import android.app.Activity
import android.content.Intent

object ShareHelper {
    /** Opens the share sheet with the app's name and its store link. */
    fun shareApp(activity: Activity, appName: String) {
        // Built from the running package name, not from a fixed id.
        val link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, appName)
            putExtra(Intent.EXTRA_TEXT, "$appName\n$link")
        }
        // The app name also serves as the chooser title.
        activity.startActivity(Intent.createChooser(send, appName))
    }
}
