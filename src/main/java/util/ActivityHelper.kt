package util

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics

object ActivityHelper {
    /** Logs that the activity's user sent feedback. */
    fun onFeedbackSent(activity: Activity) {
        // The event carries no parameters.
        FirebaseAnalytics.getInstance(activity).logEvent("feedback_sent", null)
    }
}
