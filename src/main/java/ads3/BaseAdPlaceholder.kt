/*
 * Base class for ad placeholders tied to an activity. It reads enable flags and ad unit ids from
 * AdSettings, choosing test ids in debuggable builds. It also builds a shimmering LinearLayout
 * sized for an ad type. A lifecycle callback registered on the application forwards resume and
 * pause for every activity to open hooks. Destroy is forwarded only for activities of the stored
 * activity's class, and the callback then unregisters itself. updateActivity moves that
 * registration to a newer activity, and logElapsedTime reports clamped time since startTime to
 * Firebase Analytics.
 */
package ads3

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ads.AdSettings
import app.adtype.AdType
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.AdUtils.AdError
import app.zaltetor.utils.Logger
import com.github.lanvotor.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

abstract class BaseAdPlaceholder(activity: Activity) {

    protected var activity: Activity = activity
        private set
    /**
     * This is computed once from the first activity, and updateActivity does not recompute it.
     * When it is true, resolveKey returns the test id and init demands the override string
     * resource.
     */
    protected val isTestMode: Boolean = AdUtils.isAppDebuggable(activity)
    protected val tagPrefix = "ADLIB_"
    protected val prefs: AdSettings = AdSettings.getInstance(activity)

    protected var startTime = System.currentTimeMillis()

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityResumed(currentActivity: Activity) {
            this@BaseAdPlaceholder.onActivityResumed(currentActivity)
        }

        override fun onActivityPaused(currentActivity: Activity) {
            this@BaseAdPlaceholder.onActivityPaused(currentActivity)
        }

        override fun onActivityDestroyed(currentActivity: Activity) {
            // Pause and resume are not filtered, but destroy is matched by class, so another
            // screen closing leaves this object registered. The check reads the currently stored
            // activity.
            if (AdUtils.isSameActivityClass(activity, currentActivity)) {
                this@BaseAdPlaceholder.onActivityDestroyed(currentActivity)
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    init {
        this.activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        this.activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // In test mode, construction throws IllegalAccessError unless the string resource
        // abc_overrided is exactly "true".
        if (isTestMode && activity.getString(R.string.abc_overrided) != "true") throw IllegalAccessError("Where is the override-xx module?")
    }

    protected open fun onActivityResumed(currentActivity: Activity){}

    protected open fun onActivityPaused(currentActivity: Activity){}

    protected open fun onActivityDestroyed(currentActivity: Activity){}

    /**
     * A null key logs an error and counts as enabled. Otherwise the per-key flag is read, and a
     * false global adsEnabled overrides it. isKeyDisabled ignores that global flag.
     */
    protected fun isEnabled(enableKey: String?, logPrefix: String): Boolean {
        if (enableKey == null) {
            Logger.logError(AdError.NULL_ENABLE_KEY.message, logPrefix)
            return true
        }

        var enabled = prefs.getBoolean(enableKey)
        if(!prefs.adsEnabled) enabled = false

        Logger.logDebug("enabled $enabled", logPrefix)
        return enabled
    }

    /**
     * A key is disabled when its setting is false.
     */
    protected fun isKeyDisabled(enableKey: String): Boolean = !prefs.getBoolean(enableKey)

    /**
     * A null key logs an error and falls back to testId. Otherwise the real id is read by adKey,
     * but test mode or AdUtils.debugMode still returns testId. The log compares the result with
     * testId, so a real id equal to testId is logged as a test id.
     */
    protected fun resolveKey(adKey: String?, testId: String, logPrefix: String): String {
        if (adKey == null) {
            Logger.logError(AdError.NULL_ID_KEY.message, logPrefix)
            return testId
        }

        val realId = prefs.getString(adKey)
        val adUnitId = if (isTestMode || AdUtils.debugMode) testId else realId
        val message = if ((adUnitId == testId))  "loaded ad with test Id!" else "loaded ad with real id !"
        Logger.logDebug(message, logPrefix)
        return adUnitId
    }

    protected fun isFromRemote(enableKey: String): Boolean {
        val configValue = prefs.getConfigValue(enableKey)
        return configValue.source == 2
    }

     protected fun updateActivity(act: Activity) {
        // For the same instance nothing changes; a newer instance of the same class (a recreated
        // activity) replaces the stored one.
        if(activity === act) return

        // The old activity's application must do the unregistering, so this runs before the field
        // is replaced.
        this.activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        this.activity = act
        this.activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * The time since startTime is clamped to 0..2 minutes: 150000 ms becomes 120000 and a negative
     * difference becomes 0. It is then logged as the event named prefix with parameter time2, and
     * the clamped value is returned.
     */
    protected fun logElapsedTime(prefix: String): Long{
        var elapsedTime = System.currentTimeMillis() - startTime
        val maxAllowed = TimeUnit.MINUTES.toMillis(2L)

        elapsedTime = when{
            elapsedTime >= maxAllowed -> maxAllowed
            elapsedTime < 0 -> 0
            else -> elapsedTime
        }
        Firebase.analytics.logEvent(prefix, bundleOf("time2" to elapsedTime))
        return elapsedTime
    }

    protected open fun getPlaceholderLayoutId(): Int? = null
    /**
     * Builds a full-width row whose height is the dp value from heightForAdType, converted with
     * AdUtils.dpToPx. Its content depends on the placeholder_type setting.
     */
    protected fun createPlaceholder(type: AdType, roundStyle: Boolean): LinearLayout {
        return LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(ContextCompat.getColor(activity, R.color.byleab_placeholder_solid_color))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdUtils.dpToPx(activity, heightForAdType(type, roundStyle)))
            removeAllViews()

            addPlaceholder(this)
        }
    }


    private fun addPlaceholder(layout: LinearLayout){
        val type = prefs.getString("placeholder_type")
        // An empty or "none" type leaves the row as only its background colour, with no shimmer.
        if(type.isEmpty() || type == "none") return

        val placeholderView = PlaceholderShimmerLayout(activity)
        placeholderView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val layoutId = getPlaceholderLayoutId()
        // Without a layout id, any other type lands here, so "xyz" still gets the fill. The
        // unknown-type return below is reached only when a layout id exists.
        // PlaceholderShimmerLayout.addView greys the empty TextView into a block.
        if(type == "fill" || layoutId == null) {
            val solidTextView = TextView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            placeholderView.addView(solidTextView)
        } else {
            // Unknown placeholder types add nothing to the layout
            if(type != "layout") return
            placeholderView.addView(LayoutInflater.from(activity).inflate(layoutId, placeholderView, false))
        }
        layout.addView(placeholderView)
    }

    /**
     * Heights are in dp, and round style makes native formats taller (80 to 91, 180 to 186, 118 to
     * 126). Banners go from 50 to 90 on screens over 720 dp tall. NATIVE_XL takes a third of the
     * screen height by integer division, so 800 dp gives 266.
     */
    private fun heightForAdType(type: AdType, roundStyle: Boolean): Float {
        return when(type){
            AdType.BANNER -> if(getScreenHeightDp() > 720) 90f else 50f
            AdType.NATIVE_BANNER -> if(roundStyle) 91f else 80f
            AdType.NATIVE_LARGE ->  if (roundStyle) 186f else 180f
            AdType.NATIVE_BANNER_LARGE -> if(roundStyle) 126f else 118f
            AdType.NATIVE_XL -> (getScreenHeightDp()/3).toFloat()
        }
    }

    /**
     * This uses the system display metrics, not the activity's. For example, 2400 px at density
     * 3.0 gives 800 dp.
     */
    private fun getScreenHeightDp(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
    }
}
