/*
 * Starts the Adjust SDK from a Builder and keeps a running total of ad revenue in private shared
 * preferences. Builder.build() must run first: it opens the preferences and hands the config to
 * Adjust.onCreate. Until then trackRevenue returns without recording. Each trackRevenue call adds
 * one impression's revenue to the stored total and sends an event for every milestone that this
 * addition crosses.
 */
package tracking

import android.content.Context
import android.content.SharedPreferences
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.OnAttributionChangedListener
import app.zaltetor.utils.AdUtils

/**
 * Starts Adjust and reports the user's ad revenue to it: each event token of the map is tracked
 * once, when the user's total ad revenue first reaches its amount.
 */
object AdjustTracker {
    /**
     * Set only by Builder.build(); while it is null, revenue is not tracked.
     */
    private var prefs: SharedPreferences? = null

    fun trackRevenue(revenuePerThousand: Double, impressionRevenue: Double, milestones: Map<Double, String>) {
        val prefs = prefs ?: return
        // revenuePerThousand serves only as a gate: a value of zero or below skips the impression
        // entirely.
        if (revenuePerThousand <= 0) return
        val before = prefs.getFloat(TOTAL, 0f).toDouble()
        val total = before + impressionRevenue
        prefs.edit().putFloat(TOTAL, total.toFloat()).apply()
        // A milestone fires when before < key <= total, so it fires on the call whose addition
        // reaches it. For example, a stored 0.9 plus 0.2 gives 1.1, which fires key 1.0 but not
        // 1.2. Each event carries the new running total, not the impression, as USD revenue.
        milestones.filterKeys { it > before && it <= total }.values.forEach { token ->
            Adjust.trackEvent(AdjustEvent(token).apply { setRevenue(total, "USD") })
        }
    }

    class Builder(private val context: Context) {
        private var appToken = ""
        private var secret = LongArray(5)
        private var defaultTracker: String? = null
        private var attributionListener: OnAttributionChangedListener? = null

        /** The app token, the app secret (its id and four parts) and the optional default tracker. */
        fun setCredentials(appToken: String, secretId: Long, info1: Long, info2: Long, info3: Long, info4: Long, defaultTracker: String?): Builder {
            this.appToken = appToken
            this.secret = longArrayOf(secretId, info1, info2, info3, info4)
            this.defaultTracker = defaultTracker
            return this
        }

        fun setAttributionListener(listener: OnAttributionChangedListener): Builder {
            attributionListener = listener
            return this
        }

        fun build() {
            val environment = if (AdUtils.isAppDebuggable(context)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
            val config = AdjustConfig(context, appToken, environment)
            config.setAppSecret(secret[0], secret[1], secret[2], secret[3], secret[4])
            defaultTracker?.let { config.setDefaultTracker(it) }
            attributionListener?.let { config.setOnAttributionChangedListener(it) }
            prefs = context.getSharedPreferences("adjust_revenue", Context.MODE_PRIVATE)
            Adjust.onCreate(config)
        }
    }

    private const val TOTAL = "total_ad_revenue"
}
