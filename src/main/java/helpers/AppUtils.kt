package helpers

import android.content.Intent
import app.support.IntentHelper

/**
 * A missing intent or a missing extra both count as false.
 */
object AppUtils {
    /** Whether the launch came from an intent the app built itself, such as a notification's. */
    fun isCustomIntent(intent: Intent?): Boolean =
        intent?.getBooleanExtra(IntentHelper.EXTRA_CUSTOM_INTENT, false) == true
}
