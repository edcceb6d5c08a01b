package app.support

import android.content.Intent

object IntentHelper {
    /** Marks a launch intent that the app built itself (a notification's), see AppUtils.isCustomIntent. */
    const val EXTRA_CUSTOM_INTENT = "zaltetor_custom_intent"

    /**
     * A null intent is skipped; any other intent gets the custom-intent marker set to true.
     */
    fun addTrackingExtras(intent: Intent?) {
        intent?.putExtra(EXTRA_CUSTOM_INTENT, true)
    }
}
