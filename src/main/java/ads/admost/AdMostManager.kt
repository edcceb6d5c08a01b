/*
 * Starts the AdMost SDK, wires consent handling, and feeds AdMost remote config values into
 * AdSettings. initialize installs the default consent handler if none is set and picks the app id.
 * It then builds the configuration with HTTPS and any stored consent, and starts the SDK with an
 * InitCallback. On success the callback applies the global interstitial session limit, registers a
 * RemoteConfigValues source on AdSettings, and then runs the caller's runnable. On failure it only
 * logs and runs the runnable. ConsentHandler uses the "ask_admob_consent" setting to choose
 * between ConsentManager and AdMost's own privacy consent listener.
 */
package ads.admost

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.base.AdMostRemoteConfig
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdSettings
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger
import com.github.lanvotor.inters.BaseInterstitialAd
import consent.ConsentManager
import consent.legacy.ConsentManager as LegacyConsentManager

internal object AdMostManager {

    /**
     * One handler instance serves every initialize call and is installed only while the legacy
     * manager has no handler of its own.
     */
    private val consentHandler = ConsentHandler()

    /**
     * Initializes the AdMost SDK with the given context and app ID.
     * Optionally accepts a [Runnable] to be executed on completion.
     */
    fun initialize(activity: Activity, appId: String, runnable: Runnable? = null) {

        // Set a default consent listener if none is set
        LegacyConsentManager.let { consentManager ->
            if (consentManager.handler == null) {
                // A handler that is already set is kept, so the handler is not replaced on
                // repeated initialize calls.
                consentManager.handler = consentHandler
            }
        }

        // In release builds appId is a settings key, not the id itself: AdSettings resolves it to
        // the actual value.
        val selectedAppId = if (AdUtils.isAppDebuggable(activity)) {
            // Use a fixed app ID for debug builds
            "YOUR_ADMOST_DEBUG_APP_ID"
        } else {
            // Resolve the app ID from the settings for release builds
            AdSettings.getInstance(activity).getString(appId)
        }
        val builder = AdMostConfiguration.Builder(activity, selectedAppId).apply {
            setUseHttps()
            // Consent is passed to the builder only when a stored value exists; otherwise the
            // builder keeps its own default.
            LegacyConsentManager.getUserConsent(activity)?.let {
                setUserConsent(it)
            }
        }

        AdSettings.getInstance(activity).let {
            // The runnable goes to the callback so it runs after init finishes, whether init
            // succeeds or fails.
            AdMost.getInstance().init(builder.build(), InitCallback(it, runnable))
        }
    }

    /**
     * Applies AdMost remote configuration values to the AdSettings.
     * @param settings The AdSettings instance to apply the configuration to.
     * @param config The AdMost remote configuration.
     */
    private fun applyConfig(settings: AdSettings, config: AdMostRemoteConfig) {
        settings.addSource(RemoteConfigValues(config))
    }

    /**
     * A [AdSettings.ConfigSource] implementation that reads values from [AdMostRemoteConfig].
     */
    private class RemoteConfigValues(private val config: AdMostRemoteConfig) : AdSettings.ConfigSource {

        /**
         * Reading twice with different defaults tells a missing key from a stored one. A missing
         * key gives 1 and 10, which differ, so the result is null. A stored 5 gives 5 both times,
         * so the result is 5. toInt keeps only the low 32 bits of larger values.
         */
        override fun getInt(key: String): Int? {
            val value1 = config.getLong(key, 1L)
            val value2 = config.getLong(key, 10L)
            return value1.takeIf { it == value2 }?.toInt()
        }

        /**
         * Same two-default check as getInt: a missing key yields 1.0 versus 10.0 and so null.
         */
        override fun getDouble(key: String): Double? {
            val value1 = config.getDouble(key, 1.0)
            val value2 = config.getDouble(key, 10.0)
            return value1.takeIf { it == value2 }
        }

        /**
         * A missing key yields false then true, which differ, so the result is null instead of a
         * guessed boolean.
         */
        override fun getBoolean(key: String): Boolean? {
            val value1 = config.getBoolean(key, false)
            val value2 = config.getBoolean(key, true)
            return value1.takeIf { it == value2 }
        }

        override fun getString(key: String): String? {
            // A null default means an absent key comes back as null, with no second read needed.
            return config.getString(key, null)
        }

        override fun getSourceName(): String = "AdMost"
    }

    /**
     * Runs after the SDK reports the result of init. It holds the settings to update and the
     * caller's continuation.
     */
    private class InitCallback(
        private val settings: AdSettings,
        private val runnable: Runnable?
    ) : AdMostInitListener {

        override fun onInitCompleted() {
            Logger.logTrace("ADMOST ---->> onInitCompleted")

            // Fetch the remote config
            val remoteConfig = AdMostRemoteConfig.getInstance()

            // Extract global counter limit
            val globalCounter = remoteConfig.getLong("global_counter_limit", -1L)
            // -1 marks an absent key, so a stored -1 is also ignored and the existing session
            // limit stays.
            if (globalCounter != -1L) {
                BaseInterstitialAd.setSessionLimit(globalCounter.toInt())
            }

            // Apply the remote configuration values to the settings
            applyConfig(settings, remoteConfig)

            // Runs last, so code in the runnable already sees the remote values through
            // AdSettings.
            runnable?.run()
        }

        override fun onInitFailed(statusCode: Int) {
            Logger.logNotice("ADMOST --->>>> " + AdUtils.AdError.INIT_FAILED.message + ": $statusCode")
            // Failure still continues the caller's flow, without remote config or a session limit.
            runnable?.run()
        }
    }

    /**
     * Consent listener installed on the legacy manager when nothing else is registered.
     */
    private class ConsentHandler : LegacyConsentManager.ConsentListener {

        override fun requestConsent(
            activity: AppCompatActivity,
            runnable: Runnable?,
            forceConsent: Boolean,
            isChildDirected: Boolean,
            fragment: androidx.fragment.app.DialogFragment?,
            triggerListener: (AppCompatActivity, Runnable?) -> Unit
        ) {
            val adSettings = AdSettings.getInstance(activity)

            // When true, consent is delegated entirely to ConsentManager and AdMost's privacy
            // listener is not used.
            if (adSettings.getBoolean("ask_admob_consent")) {
                ConsentManager.askConsent(activity, forceConsent, runnable)
                Logger.logDebugMessage("show admob consent because ask_admob_consent = true")
            } else {
                // The dialog decision waits until AdMost delivers its consent string to this
                // listener.
                AdMost.getInstance().setPrivacyConsentListener(activity) { consent ->
                    showConsentDialog(
                        adSettings,
                        forceConsent,
                        isChildDirected,
                        activity,
                        fragment,
                        triggerListener,
                        runnable,
                        consent
                    )
                }
            }
        }

        override fun checkConsent(activity: Activity, onResponse: (Boolean) -> Unit) {
            val adSettings = AdSettings.getInstance(activity)

            if (adSettings.getBoolean("ask_admob_consent")) {
                // Delegates to ConsentManager, which reports the result through the same
                // onResponse.
                ConsentManager.checkAdsConsent(activity, onResponse)
            } else {
                AdMost.getInstance().setPrivacyConsentListener(activity) { consent ->
                    handleConsentResult(adSettings, activity, onResponse, consent)
                }
            }
        }

        private fun handleConsentResult(
            adSettings: AdSettings,
            activity: Activity,
            onResponse: (Boolean) -> Unit,
            consent: String?
        ) {
            // All three must hold. For example, consent "None" with ads enabled gives false, and
            // consent "Yes" with ads disabled also gives false.
            val consented = consent != null
                    && consent != "None"
                    && adSettings.adsEnabled
            // If the activity is no longer alive, onResponse is never called.
            if (AdUtils.isActivityAlive(activity)) {
                activity.runOnUiThread {
                    notifyConsent(onResponse, consented)
                }
            }
        }

        private fun notifyConsent(onResponse: (Boolean) -> Unit, isConsented: Boolean) {
            onResponse(isConsented)
        }

        private fun showConsentDialog(
            adSettings: AdSettings,
            forceConsent: Boolean,
            isChildDirected: Boolean,
            activity: AppCompatActivity,
            fragment: androidx.fragment.app.DialogFragment?,
            triggerListener: (AppCompatActivity, Runnable?) -> Unit,
            runnable: Runnable?,
            consent: String?
        ) {
            // With ads disabled no dialog shows, and the flow continues through triggerListener.
            if (!adSettings.adsEnabled) {
                Logger.logInfo("Premium user will not see consent dialog")
                return triggerListener(activity, runnable)
            }

            // The dialog is skipped only when consent is neither forced nor child-directed and no
            // consent value exists. For example, false, false and "None" lead straight to
            // triggerListener.
            if (!forceConsent && !isChildDirected && (consent == null || consent == "None")) {
                Logger.logInfo("Dialog should not be shown ")
                triggerListener(activity, runnable)
            } else {
                // A failure in show is printed and the flow continues through triggerListener. A
                // null fragment shows nothing.
                try {
                    val fm = activity.supportFragmentManager
                    fragment?.show(fm, fragment.tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                    triggerListener(activity, runnable)
                }
            }
        }
    }
}
