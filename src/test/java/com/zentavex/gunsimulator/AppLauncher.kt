/*
 * Walks the app like a user in up to 12 rounds. Each round idles the looper and then does one
 * thing: it answers or dismisses a showing dialog, follows an activity the current one started, or
 * presses the screen's next button. The walk ends when a screen has no such button. One counter
 * numbers the screens in both the printed log and the PNG file names.
 */
package com.zentavex.gunsimulator

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.zentavex.gunsimulator.activity.FirstActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start: runs the app as Android would (ShutGunApp, then the launcher activity), follows every
 * started activity to the home screen and prints each screen reached with its texts; a PNG of each
 * goes to target/screens/. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    /**
     * Created, with its parent directories, when the test instance is built and before anything is
     * drawn.
     */
    private val out = File("target/screens").apply { mkdirs() }
    /**
     * show increments this before printing, so the first screen is 1 and its file name starts with
     * 01.
     */
    private var shot = 0

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        show(screenName(activity), activity.window.decorView)
        // Twelve rounds bound the walk even if no screen ever lacks a next button.
        repeat(12) {
            idle()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            // A fragment's dialog can also be the latest plain dialog, so the plain branch runs
            // only when no dialog fragment is showing.
            val fragmentDialog = (activity as? FragmentActivity)?.let { topDialogFragment(it) }
            when {
                dialog != null && fragmentDialog == null -> {
                    // An AlertDialog is answered with its positive button. Any other dialog, or an
                    // AlertDialog with no positive button, is just dismissed.
                    show("${activity.javaClass.simpleName} / dialog", dialog.window!!.decorView)
                    (dialog as? android.app.AlertDialog)?.getButton(Dialog.BUTTON_POSITIVE)?.performClick() ?: dialog.dismiss()
                }
                fragmentDialog != null -> {
                    show("${activity.javaClass.simpleName} / ${fragmentDialog.javaClass.simpleName}", fragmentDialog.dialog!!.window!!.decorView)
                    fragmentDialog.dismiss()
                }
                else -> {
                    // A started activity is built, and the round ends without drawing. The next
                    // round handles the new activity's dialogs first and shows its screen only
                    // after that.
                    val next = shadowOf(activity).nextStartedActivity
                    if (next?.component != null) {
                        activity = launch(next)
                        return@repeat
                    }
                    show(screenName(activity), activity.window.decorView)
                    // A screen without btnNext ends the whole walk.
                    val button = activity.findViewById<TextView>(com.leo.R.id.btnNext) ?: return
                    button.performClick()
                }
            }
        }
    }

    /**
     * Looks one level deep, at the activity's fragments and their child fragments, which covers
     * dialogs opened from a nav host's fragment; the last showing one counts as the top.
     */
    private fun topDialogFragment(activity: FragmentActivity) =
        (activity.supportFragmentManager.fragments + activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /**
     * Passes the intent on, so the extras set by the previous activity reach the new one's
     * onCreate.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun screenName(activity: Activity): String {
        // Adds the nav host's primary fragment when there is one, as in MainActivity /
        // HomeFragment; other activities get just their class name.
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        val fragment = host?.childFragmentManager?.primaryNavigationFragment
        return activity.javaClass.simpleName + (fragment?.let { " / " + it.javaClass.simpleName } ?: "")
    }

    private fun show(name: String, root: View) {
        idle()
        println("SCREEN ${++shot}: $name")
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so only the texts are printed then.
        if (root.width > 0 && root.height > 0) {
            // drawing also finishes a pager's page turn, so the texts below are the shown page's
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Each run of non-alphanumeric characters becomes one underscore, so screen 3 named
            // MainActivity / dialog is saved as 03_MainActivity_dialog.png.
            val file = File(out, "%02d_%s.png".format(shot, name.replace(Regex("[^A-Za-z0-9]+"), "_")))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    (picture: ${file.path})")
        }
        val texts = mutableListOf<String>()
        collect(root, texts)
        texts.forEach { println("    $it") }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A hidden view, or one with no visible area on screen, is skipped along with its whole
        // subtree.
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(android.graphics.Rect())) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    /**
     * Advances the main looper's clock by one second, so posted work and short delays run before
     * anything is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
