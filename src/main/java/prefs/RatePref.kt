package prefs

import android.content.Context
import java.util.UUID

/**
 * What the rate dialog keeps: the rating, whether the dialog was shown, the click counts of the
 * show rules and the user's id.
 */
class RatePref private constructor(context: Context, private val minRateStore: Float) {
    /**
     * Every instance uses the same "rate_pref" file, so values outlive any one instance.
     */
    private val prefs = context.getSharedPreferences("rate_pref", Context.MODE_PRIVATE)

    fun setRate(rate: Float) {
        prefs.edit().putFloat(RATE, rate).apply()
    }

    fun markShown() {
        prefs.edit().putBoolean(SHOWN, true).apply()
    }

    /**
     * Once shown and rated, the dialog does not come again by itself; a rating from minRateStore
     * up blocks it even if the shown mark was lost.
     */
    fun isBlocked(): Boolean {
        val rate = prefs.getFloat(RATE, 0f)
        // A rate of 0 means no rating yet. For example, with minRateStore 4, a rate of 4.5 blocks
        // whatever the shown mark says.
        return rate >= minRateStore || (prefs.getBoolean(SHOWN, false) && rate > 0f)
    }

    /**
     * Counts one click for the rule [key] that first shows at click [firstShowAt]: "<key>_initial"
     * holds all clicks, "<key>" the clicks since that first show (-1 before it).
     */
    fun saveInt(key: String, firstShowAt: Int) {
        // Example with firstShowAt 3: clicks 1 and 2 store -1, click 3 stores 0, and click 5
        // stores 2.
        val clicks = getInt(key + "_initial") + 1
        prefs.edit()
            .putInt(key + "_initial", clicks)
            .putInt(key, if (clicks >= firstShowAt) clicks - firstShowAt else -1)
            .apply()
    }

    /**
     * A missing key reads as 0.
     */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    /** A random id made on first use and kept. */
    fun getUserId(): String =
        prefs.getString(USER_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(USER_ID, it).apply()
        }

    companion object {
        private const val RATE = "rate"
        private const val SHOWN = "shown"
        private const val USER_ID = "user_id"

        /**
         * Each call builds a new instance over the application context, so no activity is held.
         */
        fun getInstance(context: Context, minRateStore: Float) = RatePref(context.applicationContext, minRateStore)
    }
}
