/*
 * Drives the weapon list, the reward unlock, the settings screen and the subscription dialog
 * through Robolectric. Most tests start from AppScreens.home(), move with the activity's
 * NavController, then read views from whichever fragment is current. TestEnv.idle() follows each
 * navigation or click so that posted work has run before anything is checked. Premium state comes
 * from the purchase flow or from TestEnv.settings().setAdsEnabled(false), and the same settings
 * object is read back to check whether ads are still on.
 */
package com.zentavex.gunsimulator.ui

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.cyrilix.RateDialog
import com.revenuecat.purchases.Purchases
import com.zentavex.gunsimulator.AppScreens
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.ui.dialog.RewardDialog
import com.zentavex.gunsimulator.ui.settings.PremiumMemberDialog
import com.zentavex.gunsimulator.ui.subs.SubsDialog
import com.zentavex.gunsimulator.utils.PrefSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class ListAndSettingsTest {

    /**
     * Opens the list fragment for one category, passed as the "weaponTypeName" argument, and
     * returns the row views of its rvGun list; the idle call lets the list bind before the rows
     * are read.
     */
    private fun list(activity: MainActivity, category: String): List<View> {
        AppScreens.nav(activity).navigate(R.id.listFragment, bundleOf("weaponTypeName" to category))
        TestEnv.idle()
        return AppScreens.rows(AppScreens.fragment(activity).requireView().findViewById(R.id.rvGun))
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.textGun).text.toString()
    /**
     * A row counts as locked only while its lock image is VISIBLE, so INVISIBLE and GONE both read
     * as unlocked.
     */
    private fun locked(row: View) = row.findViewById<View>(R.id.imageLock).visibility == View.VISIBLE
    /**
     * The !! throws if the NavController has no current destination, which fails the test instead
     * of comparing against null.
     */
    private fun destination(activity: MainActivity) = AppScreens.nav(activity).currentDestination!!.id

    @Test
    fun aLockedWeaponOpensAfterTheRewardAndStaysUnlocked() {
        val activity = AppScreens.home()
        val bombs = list(activity, "BOMB")
        // The BOMB list has two rows and only the second one, "Powerful bomb", carries a lock for
        // a user who still sees ads.
        assertEquals(listOf("Bomb" to false, "Powerful bomb" to true), bombs.map { title(it) to locked(it) })

        bombs[1].performClick()
        TestEnv.idle()
        // Clicking the locked row opens a RewardDialog rather than the weapon; the unlock area
        // inside that dialog is what leads on to the bomb screen.
        AppScreens.dialog<RewardDialog>(activity)!!.requireView().findViewById<View>(R.id.layoutUnlock).performClick()
        // waitFor polls until the reward result has navigated, and the saved set must then hold
        // exactly the one weapon id.
        AppScreens.waitFor { destination(activity) == R.id.bombFireFragment }
        assertEquals(setOf("POWERFUL_BOMB"), PrefSettings(activity).getUnlockedWeapons())

        AppScreens.nav(activity).navigateUp()
        TestEnv.idle()
        // The rows are read again after navigating up, so the check proves the unlock was stored
        // and not just shown on the rows read earlier.
        val again = AppScreens.rows(AppScreens.fragment(activity).requireView().findViewById(R.id.rvGun))
        assertFalse(locked(again[1]))
    }

    @Test
    fun aRewardDialogRecreatedWithoutItsListenerCloses() {
        TestEnv.startApp()
        // A bare AppCompatActivity is used so the dialog is the only fragment, and nothing from
        // MainActivity can show or close it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        RewardDialog.show(controller.get(), "POWERFUL_BOMB", object : RewardDialog.RewardListener {
            override fun onResult(result: Boolean) {}
        })
        TestEnv.idle()
        controller.recreate()
        TestEnv.idle()
        // After recreate() the system restores the dialog without the listener passed to show(),
        // and the test expects the restored dialog to remove itself rather than stay open.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is RewardDialog })
    }

    @Test
    fun freeWeaponsOpenTheirScreenAndPremiumUsersSeeNoLocks() {
        val activity = AppScreens.home()
        // single() throws unless the GUN category has exactly one row.
        list(activity, "GUN").single().performClick()
        TestEnv.idle()
        assertEquals(R.id.shutFragment, destination(activity))
        AppScreens.nav(activity).navigateUp()
        list(activity, "BOMB")[0].performClick()
        TestEnv.idle()
        assertEquals(R.id.bombFireFragment, destination(activity))

        // With ads turned off the user counts as premium, so the same BOMB list must show no lock
        // on any row.
        TestEnv.settings().setAdsEnabled(false)
        AppScreens.nav(activity).navigate(R.id.homeFragment)
        assertTrue(list(activity, "BOMB").none { locked(it) })
    }

    private fun settings(activity: MainActivity): View {
        AppScreens.nav(activity).navigate(R.id.settingsFragment)
        TestEnv.idle()
        return AppScreens.fragment(activity).requireView()
    }

    @Test
    fun settingsRateShareSubscriptionAndTheAdSettingsRow() {
        val activity = AppScreens.home()
        val view = settings(activity)
        // The message records the precondition: TestEnv has consent given, which is why the ad
        // settings row is expected to be visible.
        assertEquals("consent given: the row shows", View.VISIBLE, view.findViewById<View>(R.id.layoutAdSettings).visibility)
        view.findViewById<View>(R.id.layoutRate).performClick()
        TestEnv.idle()
        assertNotNull(AppScreens.dialog<RateDialog>(activity))

        view.findViewById<View>(R.id.layoutShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share chooser wraps the real send intent in EXTRA_INTENT. The text is checked only
        // at its ends: the app name first, then a store link built from the running package name.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Gun Simulator") && text.endsWith("details?id=" + activity.packageName))

        view.findViewById<View>(R.id.layoutSubs).performClick()
        TestEnv.idle()
        assertNotNull(AppScreens.dialog<SubsDialog>(activity))
    }

    @Test
    fun premiumUsersGetTheMemberDialogWithItsLinkAndNoAdSettings() {
        val activity = AppScreens.home()
        Purchases.storePays = true
        // The restore button in the subscription dialog is what turns on premium once the store
        // pays; the settings screen is opened only after that, so it is built in the premium
        // state.
        subscription(activity) {}.findViewById<View>(R.id.textRestore).performClick()
        TestEnv.idle()
        val view = settings(activity)
        // Premium users get no ad settings row, which is the reverse of the consent check in the
        // test above.
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutAdSettings).visibility)
        view.findViewById<View>(R.id.layoutSubs).performClick()
        TestEnv.idle()
        AppScreens.dialog<PremiumMemberDialog>(activity)!!.requireView().findViewById<View>(R.id.textSubscription).performClick()
        val manage = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals("https://play.google.com/store/account/subscriptions", manage.dataString)

        // With checkActivities on, Robolectric's startActivity throws for an intent that no
        // installed activity resolves, so the second link click has nowhere to go.
        shadowOf(activity.application).checkActivities(true)
        // The dialog is built directly with no arguments and an empty tag, unlike the copy that
        // the settings row opened.
        PremiumMemberDialog().show(activity.supportFragmentManager, "")
        TestEnv.idle()
        AppScreens.dialog<PremiumMemberDialog>(activity)!!.requireView().findViewById<View>(R.id.textSubscription).performClick()
        TestEnv.idle()
        assertNull("no link, no app: it just closes", AppScreens.dialog<PremiumMemberDialog>(activity))
    }

    private fun subscription(activity: MainActivity, onClosed: () -> Unit): View {
        // Shows the subscription dialog with "settings" as its source, and routes the dialog's
        // close callback to the given lambda so that tests can count closes.
        SubsDialog.show(activity, "settings", object : SubsDialog.CloseListener {
            override fun onClosed() = onClosed()
        })
        TestEnv.idle()
        return AppScreens.dialog<SubsDialog>(activity)!!.requireView()
    }

    @Test
    fun unpaidPurchasesAndRestoresKeepTheAds() {
        val activity = AppScreens.home()
        var closed = 0
        val view = subscription(activity) { closed++ }
        // The radio group has one button per plan, weekly then yearly, each labelled with its name
        // and price.
        assertEquals(listOf("Premium (weekly) – \$2.99", "Premium (yearly) – \$29.99"),
            view.findViewById<RadioGroup>(R.id.rvSubs).let { group -> (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() } })
        view.findViewById<View>(R.id.textContinue).performClick()
        TestEnv.idle()
        // Without storePays the purchase is left pending: a toast appears, and the dialog neither
        // closes nor turns ads off.
        assertEquals("The payment is pending.", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.textRestore).performClick()
        TestEnv.idle()
        assertEquals(activity.getString(R.string.subs_nothing_to_restore), ShadowToast.getTextOfLatestToast())
        assertTrue(TestEnv.settings().adsEnabled)
        // closed stays 0 because neither the pending purchase nor the empty restore calls
        // onClosed.
        assertEquals(0, closed)
    }

    @Test
    fun aPaidPurchaseTurnsTheAdsOffAndCloses() {
        val activity = AppScreens.home()
        Purchases.storePays = true
        var closed = 0
        val view = subscription(activity) { closed++ }
        (view.findViewById<RadioGroup>(R.id.rvSubs).getChildAt(1) as android.widget.RadioButton).isChecked = true
        view.findViewById<View>(R.id.textContinue).performClick()
        TestEnv.idle()
        assertFalse(TestEnv.settings().adsEnabled)
        assertNull(AppScreens.dialog<SubsDialog>(activity))
        // A paid purchase turns ads off, removes the dialog and calls the close listener exactly
        // once.
        assertEquals(1, closed)
    }
}
