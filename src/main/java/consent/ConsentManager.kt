package consent

import android.app.Activity
import app.ads.AdSettings
import k3.a_2
import k3.b
import k3.c_2
import k3.d
import k3.e_2
import k3.f_2
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger

object ConsentManager {

    // --------------------------------------------------------------------------------
    // ASK CONSENT (ONLY HERE: SHOWS FORM IF REQUIRED)
    // --------------------------------------------------------------------------------
    fun askConsent(
        activity: Activity?,
        onDone: Runnable? = null,
        force: Boolean = false
    ) {
        // A null or finished activity returns here without running onDone.
        if (!AdUtils.isActivityAlive(activity)) return

        val instance = AdSettings.getInstance(activity!!)
        val enabled = instance.getBoolean("ask_admob_consent")
        val premium = !instance.adsEnabled
        // When the consent flag is off or ads are disabled, onDone runs at once and no consent
        // request is made.
        if (!enabled  || premium) {
            Logger.logNotice("can not be shown, because askConsent = $enabled / isPremium = $premium")

            onDone?.run()
            return
        }

        val billingForm = buildConsentForm(activity)
        val billingFormManager = f_2.a(activity)

        Logger.logTrace("askConsent: waiting for consent, canRequestAds : ${billingFormManager.canRequestAds()}")

        // force skips the canRequestAds shortcut, so consent info is always refreshed and the form
        // is always shown.
        if (force || !billingFormManager.canRequestAds()) {
            billingFormManager.requestConsentInfoUpdate(
                activity,
                billingForm,
                { handleConsentInfo(billingFormManager, force, onDone, activity) },
                { error -> onConsentError(onDone, error) }
            )
        } else {
            Logger.logNotice("no need to show consent / can request ads : ${billingFormManager.canRequestAds()}")

            onDone?.run()
            // Every path that finishes askConsent, including errors, logs "consent_done" once.
            t3.a_2.a(u5.a_2.a).a("consent_done",null)
        }
    }

    // --------------------------------------------------------------------------------
    // FEASIBILITY CHECK (NON-BLOCKING, NEVER SHOWS FORM)
    // --------------------------------------------------------------------------------
    fun checkAdsConsent(
        activity: Activity?,
        onReady: (Boolean) -> Unit
    ) {
        // A null or finished activity reports false at once, and no request is made.
        if (!AdUtils.isActivityAlive(activity)) {
            onReady(false)
            return
        }

        val billingForm = buildConsentForm(activity!!)
        val billingFormManager = f_2.a(activity)

        val instance = AdSettings.getInstance(activity)
        val enabled = instance.getBoolean("ask_admob_consent")
        val premium = instance.adsEnabled

        // Consent info is refreshed but the form is never shown here; only onReady learns the
        // outcome.
        billingFormManager.requestConsentInfoUpdate(
            activity,
            billingForm,
            { notifyReady(billingFormManager, onReady, enabled, premium) },
            { error -> onCheckFailed(onReady, error) }
        )
    }

    // --------------------------------------------------------------------------------
    // HELPERS
    // --------------------------------------------------------------------------------

    private fun handleConsentInfo(
        manager: c_2,
        force: Boolean,
        onDone: Runnable?,
        activity: Activity
    ) {
        // status 2: consent is required
        if (manager.consentStatus == 2 || force) {
            // With force set, the form is shown whatever the status is.
            showForm(activity, onDone)
        } else {
            Logger.logNotice("consent not required")

            onDone?.run()
            t3.a_2.a(u5.a_2.a).a("consent_done",null)
        }
    }

    /**
     * An error still runs onDone so the caller is not left waiting.
     */
    private fun onConsentError(onDone: Runnable?, error: e_2) {
        onDone?.run()
        Logger.logSevere("CONSENT ERROR = ${error.a()} / ${error.b()}")
        t3.a_2.a(u5.a_2.a).a("consent_done",null)
    }

    private fun notifyReady(
        manager: c_2,
        onReady: (Boolean) -> Unit,
        askAdmob: Boolean,
        adsEnabled: Boolean
    ) {
        val status = manager.consentStatus
        val consentReady =
            status == 2 ||
                    status == 3

        // True only for status 2 or 3 with both flags set.
        onReady(consentReady && askAdmob && adsEnabled)
    }

    private fun buildConsentForm(activity: Activity): d {
        val debugSettings = a_2.a_3(activity)
            .b(1)
            .a()

        return d.a_2()
            .b(debugSettings)
            .a()
    }

    /**
     * The form is loaded first and shown only after it loads; a load failure ends in
     * onConsentFormError.
     */
    private fun showForm(activity: Activity, onDone: Runnable?) {
        f_2.b(activity,
            { form -> showConsentForm(activity, onDone, form) },
            { error -> onConsentFormError(onDone, error) }
        )
    }

    private fun showConsentForm(activity: Activity, onDone: Runnable?, form: b) {
        Logger.logVerbose("show consent form", "UserMessagingPlatform_")

        form.show(activity) { error ->
            onConsentFormDismissed(onDone, error)
        }
    }

    /**
     * This runs on dismissal whether or not an error came back, and onDone runs after the event is
     * logged.
     */
    private fun onConsentFormDismissed(onDone: Runnable?, error: e_2?) {
        t3.a_2.a(u5.a_2.a).a("consent_done",null)
        Logger.logSevere("CONSENT ERROR = ${error?.a()} / ${error?.b()}")
        onDone?.run()
    }

    private fun onConsentFormError(onDone: Runnable?, error: e_2) {
        Logger.logSevere("CONSENT ERROR = ${error.a()} / ${error.b()}")
        t3.a_2.a(u5.a_2.a).a("consent_done",null)
        onDone?.run()
    }

    private fun onCheckFailed(
        onReady: (Boolean) -> Unit,
        @Suppress("UNUSED_PARAMETER") error: e_2
    ) {
        // Any failure reports false.
        onReady(false)
    }

}
