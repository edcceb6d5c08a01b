package ads2

import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMostRemoteConfig
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import com.github.lanvotor.inters.BaseInterstitialAd
import com.github.lanvotor.inters.TimedInterstitialAd
import ads.admost.AdErrorCodes
import ads.admost.AdMostManager
import app.zaltetor.utils.AdUtils.AdError
import app.zaltetor.utils.Logger

/**
 * App open ad implementation using the AdMost SDK's interstitial format.
 */
class AdMostAppOpenAd private constructor(
    config: BaseInterstitialAd.Config,
    appId: String,
    adUnitId: String
) : TimedInterstitialAd(config) {

    // --- AdMost SDK Components ---
    private var interstitial: AdMostInterstitial? = null

    // --- Configuration & State ---
    private var appId: String = ""
    private var adUnitId: String = ""
    /**
     * Starts at -1 so a show reported before any onReady sends -0.01 as revenue rather than a
     * stale value.
     */
    private var revenue: Int = -1

    init {
        // Copied from the constructor parameters before initialize reads this.appId, so the SDK
        // never sees the empty default.
        this.appId = appId
        this.adUnitId = adUnitId
        // Initialize the AdMost SDK with the provided app id
        AdMostManager.initialize(activity, this.appId)
    }

    /**
     * AdMost-specific show implementation.
     * Resolves the placement tag and triggers the SDK display logic.
     */
    override fun showAd(tag: String?) {
        if (!tag.isNullOrEmpty()) Logger.logInfo("tag : $tag")
        // Both messages can log on one call when an explicit tag and a default tag exist; the
        // explicit tag still wins.
        if (getTagOrEmpty().length > 0) Logger.logInfo("default tag : " + getTagOrEmpty())

        // An empty explicit tag is not null, so it overrides the default tag and is passed through
        // as an empty placement.
        var placement = tag ?: getTagOrEmpty()

        // Fall back to a default placement tag when none is given
        if (getTagOrEmpty() == "" && tag == null) {
            // The fallback "app_open" applies only when no tag was passed and no default tag
            // exists.
            placement = "app_open"
            Logger.logNotice(AdError.MISSING_TAG.message + " , so default tag will be sent : app_open")
        }

        // Command the SDK to show the loaded interstitial
        interstitial?.show(placement)
    }

    /**
     * Initializes the AdMostInterstitial and triggers the initial fetch.
     * Uses an anonymous inner class to map SDK callbacks to our internal workflow.
     */
    override fun requestAd() {
        // Each request replaces the previous SDK object; the same interstitial format serves app
        // open placements.
        interstitial = AdMostInterstitial(activity, getIdKey(), object : AdMostAdListener {
            override fun onReady(network: String, ecpm: Int) {
                // Metadata extraction from SDK callbacks
                handleNetwork(network)
                // The value is stored rather than reported here; revenue is sent only once the ad
                // is actually shown.
                setRevenue(ecpm)
            }

            // Reports the last onReady value divided by 100.0, so a stored 150 is sent as 1.5.
            override fun onShown(showMethod: String) {
                // Bridge 'onShow' to notify the developer listener
                handleShown()

                // Post-show revenue reporting
                handleRevenue(getRevenue() / 100.0)
            }

            override fun onClicked(showMethod: String) {
                // Bridge 'onClick' to notify the developer listener
                handleClick()
            }

            override fun onComplete(showMethod: String) {
                // Video or content completed
            }

            override fun onDismiss(showMethod: String) {
                // Bridge 'onDismiss' to handle cleanup and lifecycle callbacks
                handleDismiss()
            }

            override fun onFail(errorCode: Int) {
                // Translate numeric error codes into readable descriptions for reporting
                handleError(errorCode.toString() + " -> " + AdErrorCodes.getErrorName(errorCode))
            }

            override fun onStatusChanged(status: Int){
                // Internal SDK status changes
            }
        })

        // Start loading the ad
        interstitial!!.refreshAd(false)
    }

    /**
     * A key absent from remote config yields 0; the Long is narrowed to Int, so values beyond Int
     * range wrap.
     */
    override fun getFrequency(key: String): Int {
        return AdMostRemoteConfig.getInstance().getLong(key, 0).toInt()
    }

    /**
     * AdMost-specific check for ad presence.
     */
    override fun isAdLoaded(): Boolean {
        // False before the first requestAd, since the SDK object does not exist yet.
        return (interstitial != null) && interstitial!!.isLoaded
    }

    /**
     * Resolves the appropriate AdMost Ad Unit ID for the current placement.
     */
    protected fun getIdKey(): String {
        // Reuses the interstitial placeholder because app open ads load through the interstitial
        // format.
        return resolveKey(adUnitId, "YOUR_ADMOST_INTERSTITIAL_ZONE_ID", this.placementKey)
    }

    /**
     * SDK-specific click handler.
     * Delegates the click notification to the base class's lifecycle manager.
     */
    private fun handleClick() {
        notifyAdClicked()
    }

    /**
     * SDK-specific dismiss handler.
     * Delegates closure handling to the base class's [onDismissed] method.
     */
    private fun handleDismiss() {
        onDismissed()
    }

    /**
     * SDK-specific error handler.
     * Propagates the error to the base class via [notifyAdError].
     */
    private fun handleError(message: String) {
        notifyAdError(message)
    }

    /**
     * SDK-specific revenue handler.
     * Sends the revenue value to the base class via [notifyRevenue].
     */
    private fun handleRevenue(revenue: Double) {
        notifyRevenue(revenue)
    }

    /**
     * SDK-specific network handler.
     * Updates the base library with the actual mediation network that was ultimately chosen.
     */
    private fun handleNetwork(network: String) {
        notifyAdLoaded(network)
    }

    /**
     * SDK-specific show success handler.
     * Notifies the base class that the ad was shown.
     */
    private fun handleShown() {
        notifyAdShowed()
    }

    /**
     * Helper getter for AdMost revenue data.
     */
    private fun getRevenue(): Int {
        return revenue
    }

    /**
     * Helper setter for AdMost revenue data.
     */
    private fun setRevenue(revenue: Int) {
        this.revenue = revenue
    }

    /**
     * Builder class for constructing an [AdMostAppOpenAd] instance.
     * Provides a fluent interface for setting SDK and ad parameters.
     */
    class AdMostAppOpenBuilder(activity: Activity) : BaseInterstitialAd.BaseBuilder<AdMostAppOpenBuilder>(activity) {

        private var appId: String? = null
        private var adUnitId: String? = null

        /**
         * Sets the enable key, the AdMost app id and the ad unit id.
         */
        fun setKeys(enableKey: String, appId: String, idKey: String): AdMostAppOpenBuilder {
            this.withEnableKey(enableKey)
            this.adUnitId = idKey
            this.appId = appId
            return this
        }

        /**
         * Converts the builder configuration into a [TimedInterstitialAd] instance.
         */
        override fun build(): TimedInterstitialAd {
            // Missing ids become empty strings; the config carries the enable key set through
            // withEnableKey.
            val ad = AdMostAppOpenAd(
                config, appId ?: "", adUnitId ?: ""
            )
            // The cast holds because this class extends TimedInterstitialAd and load returns this
            // same object.
            return ad.load() as TimedInterstitialAd
        }
    }
}
