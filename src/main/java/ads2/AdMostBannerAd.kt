package ads2

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import banner.BaseBannerAd
import listeners.AdListener
import listeners.RevenueListener
import ads.admost.AdErrorCodes
import ads.admost.AdMostManager
import app.zaltetor.utils.AdUtils.AdError
import app.zaltetor.utils.Logger

/**
 * Concrete Banner implementation using the AdMost SDK.
 * This class extends [BaseBannerAd] to handle AdMost-specific
 * tag management and view lifecycle.
 */
class AdMostBannerAd private constructor(
    activity: Activity,
    remoteKey: String,
    appId: String,
    adUnitId: String,
    tag: String,
    bannerLayout: LinearLayout,
    isDebug: Boolean,
    listener: AdListener?,
    revenueListener: RevenueListener?
) : BaseBannerAd(activity, remoteKey, bannerLayout, listener, false, isDebug, revenueListener) {

    // --- AdMost SDK Components ---
    private var adView: AdMostView? = null

    // --- Configuration ---
    private var appId = appId
    /**
     * Unlike appId and tag this stays fixed; getIdKey resolves it on every loadAd call rather than
     * caching the result.
     */
    private val adUnitId = adUnitId
    private var tag = tag

    /**
     * Runs during construction, so the SDK is initialized before any loadAd call can create an
     * AdMostView.
     */
    init {
        // Initialize the AdMost SDK with the app id's settings key, which it resolves
        AdMostManager.initialize(activity, appId)
    }

    override fun requestAd() {
        // Create the AdMostView with a listener to handle SDK-specific callbacks
        adView = AdMostView(activity, getIdKey(), object : AdMostViewListener {
            
            // The revenue divides the integer ecpm by 100.0, so 250 is reported as 2.5; the
            // floating divisor keeps the fraction that integer division would drop.
            override fun onReady(network: String?, ecpm: Int, adView: View) {
                // When the ad is ready, update the UI container and notify listeners of metadata
                handleAdView(adView)
                // A null network is reported as "unknown" so notifyAdLoaded always receives a
                // non-null network name.
                handleNetwork(network ?: "unknown")
                handleRevenue(ecpm / 100.0)
            }

            override fun onClick(showMethod: String?) {
                // Pass the click event up through the library hierarchy
                handleClick()
            }

            override fun onFail(errorCode: Int) {
                // Translate the AdMost error code to a human-readable message
                handleError("error code : $errorCode -> ${AdErrorCodes.getErrorName(errorCode)}")
            }
        }, null)

        // Fall back to a default placement tag when none is set
        if (tag.isEmpty()) {
            // The default is written back into the field, so the missing-tag error is logged only
            // on the first load and later loads reuse "main_banner".
            tag = "main_banner"
            Logger.logError("${AdError.MISSING_TAG.message}, so default tag will be sent : $tag", adTag)
        }
        // The view is built before the tag check but loaded only after it, so the request always
        // carries a non-empty tag.
        adView?.load(tag)
    }

    /**
     * SDK-specific view handler. 
     * Passes the loaded ad view to the base class for display.
     */
    private fun handleAdView(view: View) {
        setAdView(view)
    }

    /**
     * SDK-specific click handler. 
     * Propagates the click event via [notifyAdClicked].
     */
    private fun handleClick() {
        notifyAdClicked()
    }

    /**
     * SDK-specific error handler. 
     * Propagates the error via [notifyAdError].
     */
    private fun handleError(message: String) {
        notifyAdError(message)
    }

    /**
     * SDK-specific revenue handler. 
     * Forwards the revenue value via [notifyRevenue].
     */
    private fun handleRevenue(revenue: Double) {
        notifyRevenue(revenue)
    }

    /**
     * SDK-specific network handler. 
     * Reports the serving network via [notifyAdLoaded].
     */
    private fun handleNetwork(network: String) {
        notifyAdLoaded(network)
    }

    /**
     * Helper for retrieving the correct AdMost Ad Unit ID.
     */
    protected fun getIdKey(): String {
        return resolveKey(adUnitId, "YOUR_ADMOST_BANNER_ZONE_ID", adTag)
    }

    /**
     * Builder class for constructing an [AdMostBannerAd] instance.
     * Provides a fluent interface for setting SDK and ad parameters.
     */
    class AdMostBannerBuilder(activity: Activity) :
        BaseBannerAd.BaseBuilder<AdMostBannerBuilder>(activity) {
        
        private var appId: String? = null
        private var adUnitId: String? = null
        private var listener: RevenueListener? = null
        private var tag: String = ""

        /**
         * Converts the builder configuration into a [BaseBannerAd] instance.
         */
        override fun build(): BaseBannerAd {
            // Missing builder values become empty strings here, leaving key resolution and the
            // default tag to the ad itself.
            val ad = AdMostBannerAd(
                activity,
                remoteConfigKey ?: "",
                appId ?: "",
                adUnitId ?: "",
                tag,
                layout,
                isDebugMode,
                adListener,
                listener
            )
            return ad.loadAd()
        }

        /**
         * Sets the enable key, the AdMost app id and the ad unit id.
         */
        fun setKeys(enableKey: String, appId: String, idKey: String): AdMostBannerBuilder {
            // Each call overwrites both ids, so calling setKeys twice keeps only the last pair.
            this.withEnableKey(enableKey)
            this.adUnitId = idKey
            this.appId = appId
            return this
        }

        /**
         * Sets a custom tag to be sent during ad requests.
         */
        fun setTag(tag: String): AdMostBannerBuilder {
            this.tag = tag
            return this
        }
    }
}
