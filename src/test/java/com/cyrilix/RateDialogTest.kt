/*
 * Robolectric tests of RateDialog: when the count rule lets it show, what high and low ratings
 * lead to, and what each path reports to the rate listener as a (rating, thanks) pair. A dialog
 * counts as shown when it is added after the looper idles. High ratings open the store and block
 * later showings. Low ratings lead to a feedback form whose answer is saved to the Firebase
 * database.
 */
package com.cyrilix

import android.content.Intent
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.FirebaseDatabase
import com.leo.R
import com.rengwuxian.materialedittext.MaterialEditText
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.RatePref
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private lateinit var activity: AppCompatActivity
    private val results = mutableListOf<Pair<Float, Boolean>>()

    @Before
    fun setUp() {
        TestEnv.start(emptyMap())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Every dialog reports into the shared results list, so tests can count reports across several
     * dialogs.
     */
    private fun dialog() = RateDialog().apply { setRateListener { rate, thanks -> results.add(rate to thanks) } }

    private fun shown(show: (RateDialog) -> Unit): RateDialog? {
        val dialog = dialog()
        show(dialog)
        TestEnv.idle()
        return dialog.takeIf { it.isAdded }
    }

    private fun rate(dialog: RateDialog, stars: Float) {
        val bar = dialog.requireView().findViewById<RatingBar>(R.id.rateBar)
        // Calls the bar's listener directly with fromUser true, as a user's touch would.
        bar.onRatingBarChangeListener.onRatingChanged(bar, stars, true)
    }

    @Test
    fun theCountRuleShowsAtTheFirstCountThenEverySoMany() {
        // With 7 and 6, the dialog shows on click 7 and again on click 13, six clicks later. Each
        // of the other 11 clicks reports -1 with no thanks.
        val shownAt = (1..13).filter { click ->
            shown { it.show(activity, "gun_rate_key", 7, 6) }?.also { it.dismiss(); TestEnv.idle() } != null
        }
        assertEquals(listOf(7, 13), shownAt)
        assertEquals(11, results.count { it == -1f to false })
    }

    @Test
    fun highRatingsGoToTheStoreAndBlockTheDialog() {
        val dialog = shown { it.show(activity) }!!
        val view = dialog.requireView()
        // Rate now stays disabled until a rating is chosen.
        assertFalse(view.findViewById<android.view.View>(R.id.btnRateNow).isEnabled)
        val bar = view.findViewById<RatingBar>(R.id.rateBar)
        assertTrue("the five stars fit", bar.width >= bar.numStars * bar.progressDrawable.intrinsicWidth)
        rate(dialog, 5f)
        assertEquals(activity.getString(R.string.r_rate_now2), view.findViewById<TextView>(R.id.rateNowText).text)
        assertEquals(R.drawable.r_five_star_image_result, shadowOf(view.findViewById<ImageView>(R.id.header).drawable).createdFromResId)
        view.findViewById<android.view.View>(R.id.btnRateNow).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
        // After the store opens, RatePref is blocked. The next show call below therefore adds no
        // dialog and reports -1.
        assertTrue(RatePref.getInstance(activity, 4f).isBlocked())

        assertEquals(null, shown { it.show(activity) })
        assertEquals(-1f to false, results.last())
    }

    @Test
    fun lowRatingsOpenTheFeedbackFormThatIsSaved() {
        val dialog = shown { it.show(activity) }!!
        val view = dialog.requireView()
        rate(dialog, 2f)
        view.findViewById<android.view.View>(R.id.btnRateNow).performClick()
        // Idles 1000 ms before the feedback form's views are checked.
        TestEnv.idle(1000)
        val send = view.findViewById<android.view.View>(R.id.btnSendFeedback)
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.linearLayout3).visibility)
        assertFalse(send.isEnabled)
        // Send stays disabled until a spinner item is chosen; the saved text below shows that
        // index 5 is "Too many ads".
        view.findViewById<PowerSpinnerView>(R.id.fbSpinner).selectItemByIndex(5)
        assertTrue(send.isEnabled)
        view.findViewById<MaterialEditText>(R.id.edtFeedback).setText("the reload is slow")
        send.performClick()
        TestEnv.idle()

        val saved = FirebaseDatabase.getInstance().getReference("rate/" + dialog.getUserId()).get().result as Map<*, *>
        assertEquals(2f, saved["rate"])
        // The feedback is saved as the spinner text and the typed text joined by " => ", next to
        // the 2-star rating.
        assertEquals("Too many ads => the reload is slow", saved["feedback"])
        assertEquals(activity.getString(R.string.feedback_send_thanks), ShadowToast.getTextOfLatestToast())
        assertEquals(2f to false, results.last())
    }

    @Test
    fun maybeLaterReportsNoRating() {
        val dialog = shown { it.show(activity) }!!
        dialog.requireView().findViewById<android.view.View>(R.id.btnMaybeLater).performClick()
        // Maybe later reports exactly one -1 with no thanks.
        assertEquals(-1f to false, results.single())
    }
}
