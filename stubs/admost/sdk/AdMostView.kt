/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import admost.sdk.base.AdMost
import admost.sdk.listener.AdMostViewListener

/**
 * A banner of a zone: load fills it, on the next pass of the main looper, with a plain "Ad" view.
 */
class AdMostView(private val activity: Activity, private val zoneId: String, private val listener: AdMostViewListener, @Suppress("UNUSED_PARAMETER") binder: Any?) {

    /**
     * Fails like AdMostInterstitial.refreshAd: 102 before init, 402 for an empty zone.
     */
    fun load(tag: String) {
        val sdk = AdMost.getInstance()
        Handler(Looper.getMainLooper()).post { answer(sdk, tag) }
    }

    private fun answer(sdk: AdMost, tag: String) {
        when {
            !sdk.isInitCompleted() -> listener.onFail(102)
            zoneId.isBlank() -> listener.onFail(402)
            else -> listener.onReady(tag, sdk.ecpm, TextView(activity).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.rgb(255, 214, 102))
            })
        }
    }
}
