/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk.base

import android.app.Activity
import admost.sdk.listener.AdMostInitListener

/**
 * The SDK entry point. The stand-in has no ad network behind it: its ads fill at once from the
 * device and report [ecpm] as their value (0 unless a test sets it).
 */
class AdMost private constructor() {
    var configuration: AdMostConfiguration? = null
        private set

    /** Cents per thousand that the stand-in's ads report when they are ready. */
    var ecpm = 0

    fun interface PrivacyConsentListener {
        fun onConsent(consent: String?)
    }

    /**
     * Completes at once; an empty app id fails with 106 (invalid app id).
     */
    fun init(configuration: AdMostConfiguration, listener: AdMostInitListener) {
        if (configuration.appId.isBlank()) return listener.onInitFailed(106)
        this.configuration = configuration
        listener.onInitCompleted()
    }

    /**
     * Reports the consent given at init ("1" or "0"), or null when none was given.
     */
    fun setPrivacyConsentListener(activity: Activity, listener: PrivacyConsentListener) {
        val consent = configuration?.userConsent?.let { if (it) "1" else "0" }
        activity.runOnUiThread { listener.onConsent(consent) }
    }

    fun isInitCompleted(): Boolean = configuration != null

    companion object {
        private val instance = AdMost()

        @JvmStatic
        fun getInstance(): AdMost = instance
    }
}
