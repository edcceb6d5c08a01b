/*
 * Robolectric tests of the interstitial and app-open ads. They check how displayOne counts clicks
 * against inters_frequency, waits for dismissal before running the after-ad runnable and reports
 * revenue. They also check how the session limit, disabled ads and a load timeout prevent a show.
 * The app-open tests check that the next intent is launched, after dismissal or on a failed load.
 * Timing is driven by TestEnv.idle plus real sleeps.
 */
package com.github.lanvotor.inters

import admost.sdk.base.AdMost
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ads2.AdMostAppOpenAd
import ads2.AdMostInterstitialAd
import listeners.LoadListener
import listeners.RevenueListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    private lateinit var activity: AppCompatActivity
    private val revenues = mutableListOf<Pair<Double, Double>>()
    private var ran = 0

    @Before
    fun setUp() {
        // inters_frequency 2 makes every second counted click due for a show.
        TestEnv.start(mapOf("menu_inters_enabled" to true, "inters_frequency" to 2, "admost_app_id" to "app", "inters_zone_id" to "zone",
            "app_open_enabled" to true, "adwarning_time" to 100, "firebase_revenue_multiplier" to 1.5))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun inters() = AdMostInterstitialAd.AdMostInterstitialBuilder(activity)
        .setKeys("menu_inters_enabled", "admost_app_id", "inters_zone_id")
        .setRevenueListener(object : RevenueListener {
            override fun onRevenue(revenue: Double, impressionRevenue: Double) {
                revenues.add(revenue to impressionRevenue)
            }
        })
        .build()

    /** displayOne drops calls under 750 ms apart by the wall clock. */
    private fun later() {
        Thread.sleep(760)
        TestEnv.idle(1000)
    }

    private fun click(ad: BaseInterstitialAd) {
        ad.displayOne("inters_frequency", Runnable { ran++ }, "main_inters")
    }

    @Test
    fun showsOnEveryFrequencyClickAndRunsTheAfterAdOnDismissal() {
        // With ecpm 250, the listener is expected to get 2.5 and 0.0025, that is 250 / 100 and
        // then / 1000. The 1.5 multiplier is not applied.
        AdMost.getInstance().ecpm = 250
        val ad = inters()
        click(ad)
        assertEquals("not this click: at once", 1, ran)
        // Dropped calls do not count toward the frequency, so the third click is the second
        // counted one and is due.
        click(ad)
        assertEquals("a second call within 750 ms is dropped", 1, ran)
        later()
        click(ad)
        assertEquals("shown: waits for the dismissal", 1, ran)
        TestEnv.idle(1000)
        assertEquals(2, ran)
        assertEquals(listOf(2.5 to 0.0025), revenues)
        later()
        // Click four counts as one again and runs at once; click five is due and waits for its
        // dismissal.
        click(ad)
        assertEquals(3, ran)
        later()
        click(ad)
        assertEquals("the next due click shows the ad loaded after the dismissal", 3, ran)
        TestEnv.idle(1000)
        assertEquals(4, ran)
        assertEquals(2, revenues.size)
    }

    @Test
    fun nothingShowsAtTheSessionLimitOrWithAdsOff() {
        // A limit of 0 allows no show, so both clicks run the runnable at once.
        BaseInterstitialAd.setSessionLimit(0)
        val limited = inters()
        click(limited)
        later()
        click(limited)
        assertEquals(2, ran)
        // The limit is set on the class, not on the ad, so it is raised again before the next ad
        // is built.
        BaseInterstitialAd.setSessionLimit(9999)

        TestEnv.settings().setAdsEnabled(false)
        val off = inters()
        click(off)
        later()
        click(off)
        assertEquals(4, ran)
        assertTrue(revenues.isEmpty())
    }

    /** A caller's ad whose network never answers, or answers loaded at once. */
    private class SilentAd(config: Config, private val answers: Boolean = false) : TimedInterstitialAd(config) {
        override fun showAd(tag: String?) {}
        override fun isAdLoaded() = false
        /**
         * With answers set, requestAd reports a load at once; otherwise the load stays open until
         * the timeout.
         */
        override fun requestAd() { if (answers) notifyAdLoaded("test") }
        fun start() = load()
    }

    @Test
    fun aLoadThatAnswersIsReportedOnceAsLoaded() {
        val finished = mutableListOf<Boolean>()
        // The timeout supplier gives 2000 ms. The listener must receive true exactly once within
        // 3000 ms of idling.
        SilentAd(BaseInterstitialAd.Config(activity, "app_open_enabled", { 2000L }, listener = LoadListener { finished.add(it) }), answers = true).start()
        TestEnv.idle(3000)
        assertEquals(listOf(true), finished)
    }

    @Test
    fun theLoadingDialogWithoutAnAppCompatHostGoesOnAtOnce() {
        // A plain Activity is not an AppCompatActivity, so no dialog is shown and the callback
        // runs before createDialog returns.
        AdLoadingDialog.createDialog(Robolectric.buildActivity(Activity::class.java).setup().get()) { ran++ }
        assertEquals(1, ran)
    }

    @Test
    fun theLoadTimeoutEndsALoadThatNeverAnswersAndGoesOn() {
        var finished: Boolean? = null
        val ad = SilentAd(BaseInterstitialAd.Config(activity, "app_open_enabled", { 2000L }, listener = LoadListener { finished = it }))
        ad.start()
        ad.setNextIntent(Intent(activity, Activity::class.java), "intro")
        TestEnv.idle(1000)
        // At 1000 ms the 2000 ms timeout has not fired, so the listener has not been called.
        assertNull(finished)
        TestEnv.idle(2000)
        // By 3000 ms the timeout has reported false, started the next intent and finished the
        // activity.
        assertEquals(false, finished)
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appOpenAdLaunchesTheNextActivityAfterItIsDismissed() {
        val ad = AdMostAppOpenAd.AdMostAppOpenBuilder(activity).setKeys("app_open_enabled", "admost_app_id", "inters_zone_id").build()
        ad.setNextIntent(Intent(activity, Activity::class.java), "intro")
        assertNull(shadowOf(activity).nextStartedActivity)
        TestEnv.idle(1000)
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appOpenAdThatFailedToLoadLaunchesAtOnce() {
        // no_zone_key has no configured value, so the load fails. The next intent is started once
        // the looper idles, without waiting for a show.
        val ad = AdMostAppOpenAd.AdMostAppOpenBuilder(activity).setKeys("app_open_enabled", "admost_app_id", "no_zone_key").build()
        ad.setNextIntent(Intent(activity, Activity::class.java), "intro")
        assertFalse(activity.isFinishing)
        TestEnv.idle()
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
