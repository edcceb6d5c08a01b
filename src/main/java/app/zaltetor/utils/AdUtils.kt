/*
 * Stateless Android helpers for the ad code. It covers checking whether the app is debuggable,
 * launching one activity while closing another, checking activity liveness and converting dp to
 * pixels. It also holds a global mutable debug flag and the fixed error messages that ad loading
 * can report.
 */
package app.zaltetor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

object AdUtils {

   fun isDebuggable(context: Context, beDebuggable: Boolean?) : Boolean {
       // An explicit override always wins. Only a null override falls back to the debuggable flag
       // from the installed application info.
       return beDebuggable ?: (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
   }

    /**
     * A null intent makes this a no-op, so the current activity is not finished.
     */
    fun launchAndFinish(activity: Activity, intent : Intent?) {
        if (intent != null) {
            activity.startActivity(intent)
            activity.finish()
        }
    }

    @JvmStatic
    fun isActivityAlive(activity: Activity?) = activity != null && !activity.isDestroyed

   @JvmStatic
   fun hasContext(context: Context?) = context != null

    @JvmStatic
    fun isAppDebuggable(context: Context) : Boolean =  isDebuggable(context, null)

    fun isSameActivityClass(firstActivity: Activity, secondActivity: Activity) = firstActivity.javaClass == secondActivity.javaClass


    fun dpToPx(activity: Activity, dp: Float): Int {
        val density = activity.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        return (dp * density + 0.5f).toInt()
    }

    var debugMode = false

    enum class AdError(val message: String) {
        NULL_ENABLE_KEY("can not load ad ENABLE key null !!"),
        MISSING_TAG("missing tag!!"),
        TIMEOUT("timeout"),
        INIT_FAILED("init failed"),
        NULL_ID_KEY("can not load ad ID key null !!");
    }

}
