package banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adtype.AdType
import app.ads.ZalteTorViewAd
import app.zaltetor.utils.AdUtils
import com.github.lanvotor.R
import listeners.AdListener
import listeners.RevenueListener

/**
 * A banner: the view-ad logic of [ZalteTorViewAd] for [AdType.BANNER]. The banner keeps the
 * height of its first container when that height is fixed (see [BaseBuilder.setAdaptive]).
 */
abstract class BaseBannerAd(
    activity: Activity,
    adKey: String,
    private val bannerLayout: LinearLayout,
    listener: AdListener?,
    fullWidth: Boolean,
    isDebug: Boolean,
    revenueListener: RevenueListener?
) : ZalteTorViewAd<BaseBannerAd>(activity, adKey, bannerLayout, listener, fullWidth, false, revenueListener, AdType.BANNER) {

    init {
        // Debug banners load the test ad unit ids, see resolveKey.
        if (isDebug) AdUtils.debugMode = true
    }

    /**
     * Fixed only for a positive pixel height; WRAP_CONTENT (-2), MATCH_PARENT (-1) or missing
     * params count as not fixed.
     */
    override fun isHeightFixed(): Boolean = (bannerLayout.layoutParams?.height ?: 0) > 0

    abstract class BaseBuilder<T : BaseBuilder<T>>(protected val activity: Activity) {
        protected var remoteConfigKey: String? = null
        protected val layout = LinearLayout(activity)
        /** Debuggable apps load the test ad units. */
        protected val isDebugMode = AdUtils.isAppDebuggable(activity)
        /** No listener follows the banner's clicks unless a builder sets one. */
        protected var adListener: AdListener? = null

        /**
         * Returns this builder as T so chained calls keep the subclass type; the cast holds only
         * while T is that subclass.
         */
        @Suppress("UNCHECKED_CAST")
        fun withEnableKey(enableKey: String): T {
            remoteConfigKey = enableKey
            return this as T
        }

        /**
         * An adaptive banner takes the height of its ad; otherwise its container has the fixed
         * banner height.
         */
        @Suppress("UNCHECKED_CAST")
        fun setAdaptive(adaptive: Boolean): T {
            val height = if (adaptive) ViewGroup.LayoutParams.WRAP_CONTENT
            else activity.resources.getDimensionPixelSize(R.dimen.applovin_banner_height)
            // Always matches the parent's width and replaces any layout params set before.
            layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return this as T
        }

        abstract fun build(): BaseBannerAd
    }
}
