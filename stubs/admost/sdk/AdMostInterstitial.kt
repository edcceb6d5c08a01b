/* Stand-in for the AdMost ads SDK (admost.sdk, not served on Maven Central): only the members this project calls. */
package admost.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import admost.sdk.base.AdMost
import admost.sdk.listener.AdMostAdListener

/**
 * A full-screen ad of a zone. After init it fills on the next pass of the main looper; shown, it
 * reports shown and then, on the next pass, dismissed.
 */
class AdMostInterstitial(private val activity: Activity, private val zoneId: String, private val listener: AdMostAdListener) {
    private val main = Handler(Looper.getMainLooper())
    var isLoaded = false
        private set

    /**
     * Fails with 102 (no configuration) before init and 402 (zone not of this app) for an empty zone.
     */
    fun refreshAd(autoShow: Boolean) {
        val sdk = AdMost.getInstance()
        main.post {
            when {
                !sdk.isInitCompleted() -> listener.onFail(102)
                zoneId.isBlank() -> listener.onFail(402)
                else -> {
                    isLoaded = true
                    listener.onReady(NETWORK, sdk.ecpm)
                    if (autoShow) show(null)
                }
            }
        }
    }

    fun show(placement: String?) {
        if (!isLoaded || activity.isFinishing) return listener.onFail(305)
        isLoaded = false
        listener.onShown(NETWORK)
        main.post { listener.onDismiss(placement ?: "") }
    }

    companion object {
        const val NETWORK = "ADMOST_STAND_IN"
    }
}
