/*
 * Persists app-usage state in two SharedPreferences files. One file holds an app-open counter and
 * a write-once user score. The other holds an opened-once flag and a tutorial timestamp. The
 * getters supply the defaults (0, 0, -1, false) that the write methods compare against.
 * getInstance keeps the first store it creates, built from the context passed on that first call.
 */
package app.zaltetor.utils

import android.content.Context

import java.util.concurrent.TimeUnit

class AppStateStore(context: Context) {
    private val tutorialPref = context.getSharedPreferences("tutorial_test", 0)
    private val appTrackersPref = context.getSharedPreferences("app_tracker_helper", 0)

    fun incrementAppOpened() {
        val appOpened = getAppOpenedCount()
        appTrackersPref.edit().putLong("app_opened", appOpened + 1L).apply()
    }

    fun markOpenedOnce() {
        tutorialPref.edit().putBoolean("opened_once", true).apply()
        // Refreshes the timestamp at most once per day. With the default of 0, the first call
        // always writes. Later calls write only after 24 hours have passed since the stored time.
        if (System.currentTimeMillis() - getTutorialOpenedTime() >= TimeUnit.DAYS.toMillis(1L)) {
            tutorialPref.edit().putLong("opened_tutorial", System.currentTimeMillis()).apply()
        }
    }

    fun saveUserScore(score: Int) {
        // The -1 default marks an unset score, so only the first saved score is kept and later
        // calls are ignored.
        if (getUserScore() < 0) {
            appTrackersPref.edit().putInt("user_score", score).apply()
        }
    }

    fun getAppOpenedCount(): Long {
        return appTrackersPref.getLong("app_opened", 0L)
    }

    fun getTutorialOpenedTime(): Long {
        return tutorialPref.getLong("opened_tutorial", 0L)
    }

    fun getUserScore(): Int {
        return appTrackersPref.getInt("user_score", -1)
    }

    fun hasOpenedOnce(): Boolean {
        return tutorialPref.getBoolean("opened_once", false)
    }

    companion object {
        @Volatile
        private var appStateStore: AppStateStore? = null

        @Synchronized
        fun getInstance(context: Context): AppStateStore {
            if (appStateStore == null) {
                appStateStore = AppStateStore(context)
            }
            return appStateStore!!
        }

    }
}
