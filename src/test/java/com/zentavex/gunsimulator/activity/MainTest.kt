/*
 * Tests MainActivity as a user meets it through AppScreens.home. The subscription dialog from app
 * start closes before consent shows. Notification extras choose the start destination, and the
 * posted notification's buttons carry those same extras. Home lists the categories and opens
 * lists, settings and the subscription screen. Back either returns to the previous screen or asks
 * to exit.
 */
package com.zentavex.gunsimulator.activity

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.exit.BaseExitDialog
import com.zentavex.gunsimulator.AppScreens
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.ui.home.HomeFragment
import com.zentavex.gunsimulator.ui.subs.SubsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Test
    fun theSubscriptionScreenOfAppOpenComesBeforeConsent() {
        TestEnv.startApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestEnv.idle()
        val subs = AppScreens.dialog<SubsDialog>(activity)!!
        assertNull("consent waits", ShadowDialog.getLatestDialog() as? AlertDialog)
        // Only after the subscription dialog is dismissed does the consent AlertDialog appear.
        subs.dismiss()
        TestEnv.idle()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun aNotificationButtonOpensItsCategory() {
        // Each of the three ids opens listFragment with its category as the weaponTypeName
        // argument; any other id, such as 8000, stays on homeFragment.
        for ((id, category) in listOf(8462 to "RIFLE", 8472 to "GUN", 8482 to "BOMB")) {
            val activity = AppScreens.home(Intent().putExtra("static_notif_btn_id", id))
            assertEquals(R.id.listFragment, AppScreens.nav(activity).currentDestination!!.id)
            assertEquals(category, AppScreens.nav(activity).currentBackStackEntry!!.arguments!!.getString("weaponTypeName"))
        }
        val other = AppScreens.home(Intent().putExtra("static_notif_btn_id", 8000))
        assertEquals(R.id.homeFragment, AppScreens.nav(other).currentDestination!!.id)
    }

    @Test
    fun mainPostsTheNotificationWhoseButtonsItAnswers() {
        val activity = AppScreens.home()
        // The notification permission request made during home is answered here with a grant,
        // which lets the activity post its notification.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's RemoteViews are inflated into real views, so a click on each button
        // fires its pending intent and records the started activity.
        val buttons = notification.contentView.apply(activity.application, FrameLayout(activity.application))
        val ids = listOf(com.utils.R.id.layout_1, com.utils.R.id.layout_2, com.utils.R.id.layout_3).map { layout ->
            buttons.findViewById<View>(layout).performClick()
            shadowOf(activity.application).nextStartedActivity.getIntExtra("static_notif_btn_id", -1)
        }
        assertEquals(listOf(8462, 8472, 8482), ids)
        // Only three buttons are used; the fourth layout is hidden.
        assertEquals(View.GONE, buttons.findViewById<View>(com.utils.R.id.layout_4).visibility)
    }

    @Test
    fun homeListsTheCategoriesAndATapOpensItsList() {
        val activity = AppScreens.home()
        val home = AppScreens.fragment(activity) as HomeFragment
        // rows lays the list out at 720 by 2000 pixels, so all three category rows are attached.
        val rows = AppScreens.rows(home.requireView().findViewById(R.id.rvHomeItems))
        assertEquals(listOf("Guns", "Rifles", "Bombs"), rows.map { it.findViewById<TextView>(R.id.textItem).text.toString() })
        // The banner container's nested first TextView reads Ad, which shows that a free user gets
        // a banner.
        assertEquals("Ad", ((home.requireView().findViewById<LinearLayout>(R.id.banner).getChildAt(0) as LinearLayout).getChildAt(0) as TextView).text)
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.premiumLottie).visibility)

        rows[2].performClick()
        TestEnv.idle()
        assertEquals(R.id.listFragment, AppScreens.nav(activity).currentDestination!!.id)
        assertEquals("BOMB", AppScreens.nav(activity).currentBackStackEntry!!.arguments!!.getString("weaponTypeName"))

        // With ads turned off first, rateAndShowInters skips the interstitial and runs its block
        // directly.
        TestEnv.settings().setAdsEnabled(false)
        Thread.sleep(760) // the interstitial drops calls under 750 ms apart
        var opened = 0
        activity.rateAndShowInters { opened++ }
        TestEnv.idle()
        assertEquals("an ad-free tap goes on once", 1, opened)
    }

    @Test
    fun homeOpensSettingsAndTheSubscriptionScreen() {
        val activity = AppScreens.home()
        val view = AppScreens.fragment(activity).requireView()
        // The premium animation opens the subscription dialog; the dialog is dismissed so it is
        // not still showing when the settings icon is tapped.
        view.findViewById<View>(R.id.premiumLottie).performClick()
        TestEnv.idle()
        assertNotNull(AppScreens.dialog<SubsDialog>(activity))
        AppScreens.dialog<SubsDialog>(activity)!!.dismiss()
        view.findViewById<View>(R.id.imageSettings).performClick()
        TestEnv.idle()
        assertEquals(R.id.settingsFragment, AppScreens.nav(activity).currentDestination!!.id)
    }

    @Test
    fun backOnHomeAsksToExitAndBackElsewhereGoesBack() {
        val activity = AppScreens.home()
        // Settings sits above home on the back stack, so the first back returns home and only the
        // second, on home, opens the exit dialog.
        AppScreens.nav(activity).navigate(R.id.settingsFragment)
        activity.onBackPressed()
        TestEnv.idle()
        assertEquals(R.id.homeFragment, AppScreens.nav(activity).currentDestination!!.id)
        activity.onBackPressed()
        TestEnv.idle()
        assertNotNull(AppScreens.dialog<BaseExitDialog>(activity))

        // The before block runs after startApp and before MainActivity is built, so
        // show_subs_screen is already exit at launch. Back on home then shows the subscription
        // dialog first, and the exit dialog only after it is closed.
        val exitFirst = AppScreens.home { TestEnv.remote("show_subs_screen" to "exit") }
        exitFirst.onBackPressed()
        TestEnv.idle()
        AppScreens.dialog<SubsDialog>(exitFirst)!!.dismiss()
        TestEnv.idle()
        assertNotNull(AppScreens.dialog<BaseExitDialog>(exitFirst))
    }
}
