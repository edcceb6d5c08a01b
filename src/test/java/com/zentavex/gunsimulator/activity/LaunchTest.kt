/*
 * Checks the app's start-up wiring and the first run end to end. TestEnv.startApp must leave the
 * config defaults, the billing client and the attribution id in place. A free user goes through
 * intro, consent and three tutorial taps to MainActivity with ads on. A restored purchase turns
 * ads off at the next launch.
 */
package com.zentavex.gunsimulator.activity

import android.app.AlertDialog
import android.widget.TextView
import app.ads.RemoteConfigManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.ReceiveCustomerInfoCallback
import com.zentavex.gunsimulator.utils.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun theAppStartsConfigBillingAndAttribution() {
        TestEnv.startApp()
        // The config manager holds exactly AppConfig's defaults, and the settings read
        // show_subs_screen from them as app_open.
        assertEquals(AppConfig.getDefaults(), RemoteConfigManager.defaults)
        assertEquals("app_open", TestEnv.settings().getString("show_subs_screen"))
        val billing = Purchases.sharedInstance
        assertTrue(billing.collectsDeviceIdentifiers)
        // The attribution id is read from shared preferences; it must exist and match the id the
        // billing client was given.
        val adid = TestEnv.context.getSharedPreferences("adjust_stand_in", 0).getString("adid", null)
        assertNotNull(adid)
        assertEquals(adid, billing.adjustID)
    }

    @Test
    fun introTutorialMainWithAdsOnForAFreeUser() {
        TestEnv.startApp()
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        TestEnv.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestEnv.idle()
        // Ads are on once a user who has not paid gives consent.
        assertTrue(TestEnv.settings().adsEnabled)
        val tutorialIntent = shadowOf(first).nextStartedActivity
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialIntent).setup().get()
        val next = tutorial.findViewById<TextView>(com.leo.R.id.btnNext)
        // The first two taps turn the tutorial's pages; the third, on the last of its three
        // default pages, starts MainActivity.
        repeat(3) { next.performClick() }
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPremiumUserHasNoAds() {
        TestEnv.startApp()
        // With storePays set, the restore is expected to leave the user as a paying one. The
        // callbacks stay empty because only the stored state matters to the next launch.
        Purchases.storePays = true
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {}
            override fun onError(error: PurchasesError) {}
        })
        TestEnv.idle()
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        TestEnv.idle()
        // The launch after the restore reads the paid state, so ads end up off.
        assertFalse(TestEnv.settings().adsEnabled)
    }
}
