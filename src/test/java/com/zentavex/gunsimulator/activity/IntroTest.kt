/*
 * Launches FirstActivity against the app's TestEnv and follows its start flow. The flow counts the
 * launch, waits for the consent dialog, and only after the positive answer starts TutorialActivity
 * with the launch extras. Other tests cover a recreated activity, a second launch with an app-open
 * ad, due and forced updates set through ConfigOverrides, and the notification test type read from
 * remote values. setUp starts a fresh app for each test, so the first launch in a test counts as
 * 1.
 */
package com.zentavex.gunsimulator.activity

import admost.sdk.base.AdMost
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.zaltetor.config.ConfigOverrides
import app.zaltetor.utils.AppStateStore
import com.adjust.sdk.Adjust
import com.github.lanvotor.R
import com.github.lanvotor.intro.ZaltetorIntroActivity.DraviRixTestType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class IntroTest {

    @Before
    fun setUp() {
        TestEnv.startApp()
    }

    /**
     * Idles after setup, so work the activity posted, such as showing its dialogs, has run before
     * anything is checked.
     */
    private fun launch(intent: Intent? = null): FirstActivity {
        val activity = Robolectric.buildActivity(FirstActivity::class.java, intent).setup().get()
        TestEnv.idle()
        return activity
    }

    /** The consent form of the first launch: the user answers it. */
    private fun consent() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The flow continues only after the answer, and the next activity is started during this
        // idle.
        TestEnv.idle()
    }

    @Test
    fun eachLaunchCountsAndTheFlowOpensTheTutorialWithTheLaunchExtras() {
        val first = launch(Intent().putExtra("static_notif_btn_id", 8462))
        assertEquals(1L, AppStateStore.getInstance(first).getAppOpenedCount())
        assertNull("waits for the consent", shadowOf(first).nextStartedActivity)
        consent()
        val next = shadowOf(first).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        // The notification extra from the launch intent is copied unchanged onto the tutorial's
        // intent.
        assertEquals(8462, next.getIntExtra("static_notif_btn_id", -1))
    }

    @Test
    fun aRecreatedIntroStartsTheFlowAgainWithoutCountingALaunch() {
        // recreate rebuilds the activity from saved state. The flow runs again and still reaches
        // consent and the tutorial, but the open count stays at 1.
        val controller = Robolectric.buildActivity(FirstActivity::class.java).setup()
        TestEnv.idle()
        controller.recreate()
        TestEnv.idle()
        consent()
        assertEquals(1L, AppStateStore.getInstance(controller.get()).getAppOpenedCount())
        assertEquals(TutorialActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun fromTheSecondLaunchTheAppOpenAdShowsFirst() {
        AdMost.getInstance().ecpm = 200_000
        // The first launch, with consent, has to happen before, so the following launch is counted
        // as the second.
        consentGiven()
        val second = launch()
        // The longer idle gives the app-open ad step time to finish before the tutorial start is
        // checked.
        TestEnv.idle(2000)
        assertEquals(TutorialActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertEquals("the ad's revenue reached Adjust's first milestone", listOf("cxvqfx"), Adjust.getTrackedEvents().takeLast(1))
    }

    private fun consentGiven() {
        val first = launch()
        consent()
        // Reading nextStartedActivity removes the tutorial intent from the queue, so a later
        // launch's check sees only its own start.
        shadowOf(first).nextStartedActivity
    }

    @Test
    fun aDueUpdateAsksFirstAndAForcedOneStopsTheApp() {
        // With update_version_code set to 99, the launch shows the update dialog first; cancelling
        // it lets the flow go on to consent and the tutorial.
        ConfigOverrides.getOverrides()["update_version_code"] = 99
        val activity = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        TestEnv.idle()
        consent()
        assertEquals(TutorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The version override stays in the map, and with update_force also true, cancel finishes
        // the activity and starts nothing.
        ConfigOverrides.getOverrides()["update_force"] = true
        val forced = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        TestEnv.idle()
        assertTrue(forced.isFinishing)
        assertNull(shadowOf(forced).nextStartedActivity)
    }

    @Test
    fun theNotificationTestTypeFollowsTheRemoteValue() {
        val activity = launch()
        // With no override the type is with_openad. Setting the key changes the next call's result
        // without a relaunch, so the value is read on every call.
        assertEquals(DraviRixTestType.with_openad, activity.draviRixTestType())
        ConfigOverrides.getOverrides()["static_notif_ad_test"] = "open_menu"
        assertEquals(DraviRixTestType.open_menu, activity.draviRixTestType())
    }
}
