package consent.legacy

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Keeps the user's answer of the GDPR dialogs, and the handler that runs the consent flow.
 */
object ConsentManager {
    private const val PREFS = "legacy_consent"
    private const val KEY = "user_consent"

    /**
     * Set from outside. While it is null, nothing runs the consent flow.
     */
    var handler: ConsentListener? = null

    interface ConsentListener {
        fun requestConsent(
            activity: AppCompatActivity,
            runnable: Runnable?,
            forceConsent: Boolean,
            isChildDirected: Boolean,
            fragment: DialogFragment?,
            triggerListener: (AppCompatActivity, Runnable?) -> Unit
        )

        fun checkConsent(activity: Activity, onResponse: (Boolean) -> Unit)
    }

    fun save(context: Context, consent: Boolean) {
        // apply() writes in the background; getUserConsent sees the value right away.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, consent).apply()
    }

    /**
     * The saved answer, or null when the user has not answered.
     */
    fun getUserConsent(context: Context): Boolean? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // contains() tells "not answered" from "answered no". The false default is never returned
        // for a missing key.
        return if (prefs.contains(KEY)) prefs.getBoolean(KEY, false) else null
    }
}
