/*
 * Gates and forwards native ad loading. Constructing an instance copies its tracker, loader,
 * displayer, options and provider into the AdManager singleton, so the most recently built
 * instance decides what AdManager uses. loadNative checks isAllowed, then passes the call to
 * AdManager.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout
import app.zaltetor.utils.Logger
import java.io.Serializable

open class NativeAdLoader(
    private val moduleTag: String, tracker: Tracker?,
    slot: Slot?, nativeLoader: NativeLoader? = null,
    fallback: Fallback? = null, options: Options? = null, displayer: Displayer? = null,
    medFallback: Fallback? = null, provider: Provider? = null,
) : Serializable {

    private var nativeEnabled: Boolean

    interface Tracker : Serializable {
        fun showModuleAd(runnable: Runnable?, moduleTag: String?, forced: Boolean)
    }

    interface NativeLoader : Serializable {
        fun loadNative(act: Activity, topLayout: LinearLayout)

        fun loadTop(activity: Activity, layout: LinearLayout)

        fun loadBottom(activity: Activity, layout: LinearLayout)
    }

    interface Displayer : Serializable {
        fun show(activity: Activity, layout: LinearLayout, layoutId: Int)
    }

    interface Options : Serializable
    interface Provider : Serializable

    /**
     * Runs on each construction and overwrites AdManager's fields even with nulls, replacing
     * whatever an earlier instance set.
     */
    init {
        AdManager.tracker = tracker
        AdManager.nativeLoader = nativeLoader
        AdManager.displayer = displayer
        AdManager.options = options
        AdManager.provider = provider
        nativeEnabled = options != null
    }

    /**
     * Logs and returns false only when config exists, identifier is non-null and config reads that
     * key as false; any other case returns true.
     */
    private fun isAllowed(identifier: String?, tag: String): Boolean {
        val config = AdManager.config
        if (config != null && identifier != null && !config.getBoolean(identifier)) {
            Logger.logWarning("$identifier is false, so won't display", "${tag}_LIB" + "xx")
            return false
        }
        return true
    }

    fun loadNative(act: Activity, topLayout: LinearLayout) {
        // With a null identifier, isAllowed returns true whatever the config holds.
        if (!isAllowed(null, "NATIVE")) return
        AdManager.loadNative(act, topLayout)
    }
}
