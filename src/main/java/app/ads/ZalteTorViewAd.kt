package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import ads3.BaseAdPlaceholder
import app.adtype.AdType
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger
import app.zaltetor.utils.ViewHelper.removeFromParent
import com.github.lanvotor.R
import listeners.AdListener
import listeners.RevenueListener

abstract class ZalteTorViewAd<B : ZalteTorViewAd<B>>(
    activity: Activity,
    private val adKey: String?,
    private var container: LinearLayout?,
    private val listener: AdListener?,
    private val fullWidth: Boolean,
    private val bordered: Boolean,
    private val revenueListener: RevenueListener?,
    private val adType: AdType,
) : BaseAdPlaceholder(activity) {

    // AD related things
    private val prefix = if (adType == AdType.BANNER) "BANNER_" else "NATIVE_"
    protected val adTag = "$prefix${activity.javaClass.simpleName}"
    private var responded = false
    private var autoRefreshed = false
    private var adView: View? = null

    /** LiveData to communicate ad layout status */
    private val status = MutableLiveData(AdViewStatus(isHidden = false, anyResponse = false))

    /** Simplified state model */
    class AdViewStatus(
        private val isHidden: Boolean, // Whether ad view is hidden
        private val anyResponse: Boolean // Whether ad has responded (load or error)
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdViewStatus) return false
            return isHidden == other.isHidden && anyResponse == other.anyResponse
        }

        override fun hashCode(): Int {
            var result = if (isHidden) 1 else 0
            result = 31 * result + (if (anyResponse) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Status(hiddenLayout=$isHidden, anyResponse=$anyResponse)"
        }
    }

    abstract class AdViewBuilder<B, T : AdViewBuilder<B, T>>(private val activity: Activity) {
        private var enabled: Boolean = false
        private var container: LinearLayout? = null
        private var placement: String? = null
        private var listener: AdListener? = null

        @Suppress("UNCHECKED_CAST")
        fun setEnabled(enabled: Boolean): T {
            this.enabled = enabled
            return this as T
        }

        protected fun getActivity(): Activity = activity
        protected fun getEnabled(): Boolean = enabled
        protected fun getContainer(): LinearLayout? = container
        protected fun getPlacement(): String? = placement
        protected fun getListener(): AdListener? = listener
        protected fun setPlacement(placement: String?) {
            this.placement = placement
        }
    }

    protected abstract fun requestAd()

    protected abstract fun isHeightFixed(): Boolean

    /**
     * Reuses the first child of the outer container as the ad's parent, creating and inserting a
     * fresh one only when the outer container is empty.
     */
    private fun attachAdView() {
        // Find or create parent container
        val container = (if (container?.childCount == 0) createPlaceholder(
            adType,
            bordered
        ).also {
            if (bordered) it.setBackgroundResource(R.drawable.zaltetor_ad_border)
            this.container?.removeAllViews()
            this.container?.addView(it)
        } else this.container?.getChildAt(0)) as? LinearLayout

        // Add ad view to parent
        adView?.let {
            // Detaching first avoids adding a view that already has a parent, which Android
            // rejects.
            it.removeFromParent()
            container?.removeAllViews()
            container?.addView(it)

            // make adView fit with the ad container ?
            if (adType in listOf(AdType.BANNER, AdType.NATIVE_XL)) {
                // what's the height of adView ?
                val adHeight = if ((fullWidth || isHeightFixed()) && adType == AdType.BANNER) {
                    activity.resources.getDimensionPixelSize(R.dimen.applovin_banner_height)
                } else ViewGroup.LayoutParams.WRAP_CONTENT

                container?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    adHeight
                )
            }
            status.postValue(AdViewStatus(false, true))
        }

        // Handle empty container after attempt
        if (container != null && container.childCount == 0 && responded) {
            container.removeFromParent()
            container.removeAllViews()
            status.postValue(AdViewStatus(true, true))
        }
    }

    /**
     * Does nothing for a dead activity; a missing key only logs, and disabled ads hide the
     * container.
     */
    private fun attach(activity: Activity, container: LinearLayout?) {
        // Block ads when activity is not alive
        if (!AdUtils.isActivityAlive(activity)) return
        // Log and skip when there is no `enableKey`
        if (adKey == null) return Logger.logError(
            AdUtils.AdError.NULL_ENABLE_KEY.message,
            tag = adTag
        )
        // Section UI
        this.container = container
        // If this ad is disabled by its key, or all ads are disabled, then hide the ad container
        if (!isEnabled && isKeyDisabled(adKey) || !prefs.adsEnabled) return setContainerVisibility(
            View.GONE
        )

        updateActivity(activity)
        this.container?.apply {
            // Detaches the ad view before reattaching it under the current container.
            adView?.let { it.removeFromParent() }
            attachAdView()
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun loadAd(): B {
        // Log and skip when there is no `enableKey`
        if (adKey == null) {
            Logger.logError(AdUtils.AdError.NULL_ENABLE_KEY.message, tag = adTag)
            return this as B
        }
        // If this ad is disabled by its key, or all ads are disabled, then hide the ad container
        if (!isEnabled && isKeyDisabled(adKey) || !prefs.adsEnabled) {
            setContainerVisibility(View.GONE)
            return this as B
        }
        // Attaching happens before the request so the container reflects the current state while
        // the ad loads.
        attachAdView()
        // Save the `_Request` time for this cycle
        startTime = System.currentTimeMillis()
        // Request Ad
        requestAd()
        return this as B
    }

    /**
     * Called when an ad has loaded, before the load time is measured.
     */
    protected open fun onBeforeLoad() {}

    /**
     * Called when ad container is available
     * Auto-refresh mechanism to retry loading ads for a single time
     */
    fun onAdContainerReady(activity: Activity, layout: LinearLayout?) {
        var autoRefreshOnceEnabled =
            prefs.getBoolean("refresh_failed_banners_once")

        // Retries at most once per instance, only after a response left the layout hidden and only
        // when the remote flag allows it.
        if (!autoRefreshed && responded && layout?.visibility == View.GONE && autoRefreshOnceEnabled) {
            autoRefreshed = true
            logEvent(message = "Autorefreshing after ERROR")
            loadAd()
        }
        // Attaching still runs after a retry so the new layout becomes the container.
        return attach(activity, layout)
    }

    protected val isEnabled: Boolean
        get() = isEnabled(adKey, adTag)

    protected fun setAdView(view: View?) {
        this.adView = view
        // refresh the ad container view with ad-view
        attach(activity, container)
    }

    protected open fun notifyRevenue(valueMicros: Double) {
        if (valueMicros > 0)
            // The second argument is the micro value divided by 1000, e.g. 2500.0 gives 2.5; zero
            // or negative values are not reported.
            revenueListener?.onRevenue(valueMicros, valueMicros / 1000)
    }

    protected fun notifyAdClicked() {
        logEvent(message = "ad clicked")
        listener?.onAdClicked()
    }

    protected fun notifyAdError(error: String) {
        val adType = adType.name.lowercase()
        val event = "ad_error_$adType"
        val timePassed = logElapsedTime(event)
        // Marks a response so attachAdView may remove an empty container.
        responded = true

        // Hide the container
        setContainerVisibility(View.GONE)

        logInfo("error : $error , $event timePassed : $timePassed")
    }

    protected fun notifyAdLoaded(network: String) {
        val adType = adType.name.lowercase()
        val event = "ad_loaded_$adType"

        // Runs before the elapsed time is read, as the hook's contract states.
        onBeforeLoad()
        val timePassed = logElapsedTime(event)
        // Resets the start time so a following cycle is measured from this load.
        startTime = System.currentTimeMillis()
        responded = true
        // show the container
        setContainerVisibility(View.VISIBLE)

        logInfo("loaded : $network , $event timePassed : $timePassed")
    }

    protected fun setContainerVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            // An attached ad view keeps the container as it is
            if (adView?.parent != null) {
                status.postValue(AdViewStatus(false, true))
                return
            }
            status.postValue(AdViewStatus(true, true))
        }
        container?.visibility = visibility
    }

    private fun logInfo(message: String) = Logger.logError(message, tag = adTag)
    private fun logEvent(message: String) = Logger.logWarning(
        message = message,
        tag = adTag
    )
}
