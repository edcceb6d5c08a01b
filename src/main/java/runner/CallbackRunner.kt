package runner

import android.app.Activity
import app.zaltetor.utils.AdUtils

/**
 * Runs callbacks on the activity's UI thread while the activity is alive; later ones are dropped.
 */
class CallbackRunner(private val activity: Activity) {
    fun execute(block: () -> Unit) {
        activity.runOnUiThread {
            // Checked on the UI thread, because the activity may finish before this runs.
            if (AdUtils.isActivityAlive(activity)) block()
        }
    }
}
