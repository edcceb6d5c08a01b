package com.zentavex.gunsimulator

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.ui.subs.SubsDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

/** The app's screens as a user reaches them, for the app's tests. */
object AppScreens {

    /** MainActivity after the subscription screen of app open is closed and consent is given. */
    fun home(intent: Intent? = null, before: () -> Unit = {}): MainActivity {
        TestEnv.startApp()
        before()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestEnv.idle()
        // The subscription screen of app open is up first and the consent form shows only once it
        // is closed, so it is dismissed before the consent button is looked for.
        dialog<SubsDialog>(activity)?.dismiss()
        TestEnv.idle()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        TestEnv.idle()
        return activity
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    fun fragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment!!

    inline fun <reified T : DialogFragment> dialog(activity: MainActivity): T? {
        // Dialogs may be shown from the activity's manager or from a top fragment's child manager,
        // such as the nav host's, so both levels are searched; deeper ones are not.
        val managers = listOf(activity.supportFragmentManager) + activity.supportFragmentManager.fragments.map { it.childFragmentManager }
        // A fragment can stay in its manager until the looper runs after it is dismissed, so only
        // one whose dialog is showing counts; the last such one wins.
        return managers.flatMap { it.fragments }.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }
    }

    /** The rows a list shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        // Without a layout pass the list binds no rows, so it is measured and laid out at 720×2000
        // px; rows past that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Runs the main looper until the condition holds, for work that hops through a background thread. */
    fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of 20 ms real sleep and 50 ms of looper time, about 2 s real and 5 s
        // looper time, before the check fails.
        repeat(100) {
            if (condition()) return
            Thread.sleep(20)
            TestEnv.idle(50)
        }
        check(condition()) { "condition not reached" }
    }
}
