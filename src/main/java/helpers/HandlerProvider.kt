package helpers

import android.app.Activity
import android.os.Handler

/**
 * Work posted to these handlers runs on the main thread.
 */
object HandlerProvider {
    /** A handler on the activity's main looper. */
    fun forActivity(activity: Activity): Handler = Handler(activity.mainLooper)
}
