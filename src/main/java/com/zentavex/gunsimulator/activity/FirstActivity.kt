/*
 * Intro screen on BaseIntroActivity that supplies the pieces its base class drives: an AdMost
 * app-open ad that reports revenue to the shared listener, a premium check, and AdMost
 * initialization. When the intro finishes, the base class moves on to TutorialActivity. The
 * premium result is written into the shared AdSettings, which the main screen later reads.
 */
package com.zentavex.gunsimulator.activity

import android.app.Activity
import ads.admost.AdMostManager
import ads2.AdMostAppOpenAd
import com.github.lanvotor.inters.TimedInterstitialAd
import com.talnovik.BaseIntroActivity
import com.talnovik.BaseIntroActivity.IntroParams
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.ShutGunApp
import premium.PremiumChecker
import app.ads.AdSettings

class FirstActivity : BaseIntroActivity() {
    override val introParams = IntroParams(
        lottieAnimation = 0,
        isDark = false,
    )

    override val nextClass: Class<out Activity> = TutorialActivity::class.java

    override fun loadOpenAd(): TimedInterstitialAd =
        AdMostAppOpenAd.AdMostAppOpenBuilder(this).setKeys(
            "app_open_enabled",
            "admost_app_id",
            "openad_zone_id"
        )
            .setRevenueListener(ShutGunApp.eventListener)
            .setTag("zaltetor_intro_inters")
            .build()

    override fun checkPremium() {
        PremiumChecker.check("premium") {
            // A premium result turns ads off and a non-premium result turns them back on, so the
            // setting always follows the latest check.
            AdSettings.getInstance(this).setAdsEnabled(!it)
        }
    }

    /**
     * The runnable is handed to AdMostManager.initialize, which decides when the intro continues.
     */
    override fun initAdmost(runnable: Runnable) {
        AdMostManager.initialize(this, "admost_app_id", runnable)
    }
}
