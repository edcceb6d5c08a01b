/*
 * Reports each ad impression to Firebase Analytics as an ad_impression event in USD. The reported
 * value is scaled by a multiplier read from the ad manager's config when that config is available.
 */
package app.zaltetor.utils

import android.os.Bundle

import ads.AdManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/*
 * A utility class to log ad impression events and revenue to Firebase Analytics.
 */
class RevenueTracker {

    companion object {
        fun logAdImpression(rawRevenue: Double, exchangeValue: Double) {
            val bundle = Bundle()

            // rawRevenue only decides whether the event is sent at all. The logged value comes
            // from exchangeValue.
            if (rawRevenue > 0) {
                val config = AdManager.config
                var revenueMultiplier = 1.0

                if (config != null) {
                    revenueMultiplier = config.getDouble("firebase_revenue_multiplier")
                }

                // A zero multiplier counts as unset. For example, exchangeValue 0.004 with
                // multiplier 0 is reported as 0.004, not 0.
                if (revenueMultiplier == 0.0) {
                    revenueMultiplier = 1.0
                }

                Logger.logDebug("firebase cpm event multiplier:$revenueMultiplier")
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, exchangeValue * revenueMultiplier)

                Firebase.analytics.logEvent("ad_impression", bundle)
            }
        }
    }

}
