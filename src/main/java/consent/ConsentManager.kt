/*
 * Runs Google User Messaging Platform consent for ads in two ways. askConsent checks the activity,
 * the ask_admob_consent setting and whether ads are enabled. It then either requests a consent
 * info update and shows the form when needed, or finishes at once. Every route past the activity
 * check runs onDone, and every route that reaches UMP logs consent_done. checkAdsConsent only
 * requests an update and reports through onReady whether the consent status and both settings
 * allow ads; it never shows a form. The object keeps no state, so each call reads AdSettings and
 * ConsentInformation afresh.
 */
package consent

import android.app.Activity
import app.ads.AdSettings
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger

object ConsentManager {

    // --------------------------------------------------------------------------------
    // ASK CONSENT (ONLY HERE: SHOWS FORM IF REQUIRED)
    // --------------------------------------------------------------------------------
    fun askConsent(
        activity: Activity?,
        force: Boolean = false,
        onDone: Runnable? = null
    ) {
        // A null or dead activity returns here without calling onDone; every later path calls it.
        if (!AdUtils.isActivityAlive(activity)) return

        val instance = AdSettings.getInstance(activity!!)
        val enabled = instance.getBoolean("ask_admob_consent")
        // Ads being disabled counts as premium, which skips consent entirely.
        val premium = !instance.adsEnabled
        if (!enabled  || premium) {
            Logger.logNotice("can not be shown, because askConsent = $enabled / isPremium = $premium")

            onDone?.run()
            return
        }

        val consentParameters = buildConsentParameters(activity)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        Logger.logTrace("askConsent: waiting for consent, canRequestAds : ${consentInformation.canRequestAds()}")

        // force bypasses the canRequestAds shortcut, and in handleConsentInfo it also shows the
        // form whatever the status is.
        if (force || !consentInformation.canRequestAds()) {
            consentInformation.requestConsentInfoUpdate(
                activity,
                consentParameters,
                { handleConsentInfo(consentInformation, force, onDone, activity) },
                { error -> onConsentError(onDone, error) }
            )
        } else {
            Logger.logNotice("no need to show consent / can request ads : ${consentInformation.canRequestAds()}")

            onDone?.run()
            Firebase.analytics.logEvent("consent_done", null)
        }
    }

    // --------------------------------------------------------------------------------
    // FEASIBILITY CHECK (NON-BLOCKING, NEVER SHOWS FORM)
    // --------------------------------------------------------------------------------
    fun checkAdsConsent(
        activity: Activity?,
        onReady: (Boolean) -> Unit
    ) {
        // Unlike askConsent, this path still answers the caller, with false.
        if (!AdUtils.isActivityAlive(activity)) {
            onReady(false)
            return
        }

        val consentParameters = buildConsentParameters(activity!!)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        val instance = AdSettings.getInstance(activity)
        val enabled = instance.getBoolean("ask_admob_consent")
        val adsEnabled = instance.adsEnabled

        // Always requests a fresh update, even when ads can already be requested, and never loads
        // a form.
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentParameters,
            { notifyReady(consentInformation, onReady, enabled, adsEnabled) },
            { error -> onCheckFailed(onReady, error) }
        )
    }

    // --------------------------------------------------------------------------------
    // HELPERS
    // --------------------------------------------------------------------------------

    private fun handleConsentInfo(
        manager: ConsentInformation,
        force: Boolean,
        onDone: Runnable?,
        activity: Activity
    ) {
        // status 2: consent is required
        if (manager.consentStatus == 2 || force) {
            // On this path onDone runs only after the form is dismissed or fails to load.
            showForm(activity, onDone)
        } else {
            Logger.logNotice("consent not required")

            onDone?.run()
            Firebase.analytics.logEvent("consent_done", null)
        }
    }

    /**
     * A failed update still calls onDone, so callers continue as if consent were settled.
     */
    private fun onConsentError(onDone: Runnable?, error: FormError) {
        onDone?.run()
        Logger.logSevere("CONSENT ERROR = ${error.errorCode} / ${error.message}")
        Firebase.analytics.logEvent("consent_done", null)
    }

    private fun notifyReady(
        manager: ConsentInformation,
        onReady: (Boolean) -> Unit,
        askAdmob: Boolean,
        adsEnabled: Boolean
    ) {
        val status = manager.consentStatus
        val consentReady =
            status == 2 ||
                    status == 3

        // All three conditions must hold; for example, status 2 with consent asking enabled but
        // ads disabled reports false.
        onReady(consentReady && askAdmob && adsEnabled)
    }

    /**
     * Both entry points build the same parameters, debug settings included.
     */
    private fun buildConsentParameters(activity: Activity): ConsentRequestParameters {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(1)
            .build()

        return ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
    }

    private fun showForm(activity: Activity, onDone: Runnable?) {
        UserMessagingPlatform.loadConsentForm(activity,
            { form -> showConsentForm(activity, onDone, form) },
            { error -> onConsentFormError(onDone, error) }
        )
    }

    private fun showConsentForm(activity: Activity, onDone: Runnable?, form: ConsentForm) {
        Logger.logVerbose("show consent form", "UserMessagingPlatform_")

        // The dismissal callback is the only thing that continues the flow after the form is
        // shown.
        form.show(activity) { error ->
            onConsentFormDismissed(onDone, error)
        }
    }

    /**
     * error is null on an ordinary dismissal, so the log then shows a null code and message.
     */
    private fun onConsentFormDismissed(onDone: Runnable?, error: FormError?) {
        Firebase.analytics.logEvent("consent_done", null)
        Logger.logSevere("CONSENT ERROR = ${error?.errorCode} / ${error?.message}")
        onDone?.run()
    }

    private fun onConsentFormError(onDone: Runnable?, error: FormError) {
        Logger.logSevere("CONSENT ERROR = ${error.errorCode} / ${error.message}")
        Firebase.analytics.logEvent("consent_done", null)
        onDone?.run()
    }

    private fun onCheckFailed(
        onReady: (Boolean) -> Unit,
        @Suppress("UNUSED_PARAMETER") error: FormError
    ) {
        // The error is dropped; any failure simply means that ads are not ready.
        onReady(false)
    }

}
