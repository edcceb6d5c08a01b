/*
 * Covers two consent paths: ConsentManager.askConsent with its onDone callback, and the legacy
 * GDPR dialogs that save a yes/no choice. activity() restarts TestEnv with the "ask_admob_consent"
 * flag before building a bare activity. consented() reads the checkAdsConsent callback right away,
 * so it relies on that callback running synchronously. The done counter is a plain instance field;
 * JUnit 4 creates a new test object for each test, so it starts at 0 every time.
 */
package consent

import android.app.AlertDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.github.zaltetor.mediation.R
import com.github.zaltetor.mediation.consent.dialog.ZalteTorBottomGDPRDialog
import com.github.zaltetor.mediation.consent.dialog.ZalteTorNormalGDPRDialog
import ads.admost.AdMostManager
import consent.legacy.ConsentManager as LegacyConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private var done = 0

    private fun activity(askConsent: Boolean): AppCompatActivity {
        TestEnv.start(mapOf("ask_admob_consent" to askConsent))
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Returns the latest dialog only while it is showing; the cast fails if that dialog is not an
     * AlertDialog.
     */
    private fun form() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?

    private fun consented(activity: AppCompatActivity): Boolean? {
        var ready: Boolean? = null
        ConsentManager.checkAdsConsent(activity) { ready = it }
        return ready
    }

    @Test
    fun theFormShowsWhenRequiredAndOnDoneRunsAfterItCloses() {
        val activity = activity(askConsent = true)
        ConsentManager.askConsent(activity) { done++ }
        // onDone waits for the form. It runs after the positive button is clicked and the main
        // looper has idled.
        assertEquals(0, done)
        form()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        assertEquals(true, consented(activity))

        // Once consent is obtained, asking again calls onDone straight away and shows no form.
        ConsentManager.askConsent(activity) { done++ }
        assertNull("obtained: nothing is asked", form())
        assertEquals(2, done)

        // force = true shows the form again, and closing it by dismissal also counts as done.
        ConsentManager.askConsent(activity, force = true) { done++ }
        form()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, done)
    }

    @Test
    fun nothingIsAskedWhenOffOrForAdFreeUsersAndAnErrorStillGoesOn() {
        val activity = activity(askConsent = false)
        ConsentManager.askConsent(activity) { done++ }
        // With the flag off, onDone runs immediately and checkAdsConsent reports false.
        assertEquals(1, done)
        assertNull(form())
        assertEquals(false, consented(activity))

        TestEnv.settings().setAdsEnabled(false)
        AdMostManager.initialize(activity, "admost_app_id")
        // The legacy handler's request is driven directly. Its last lambda is handed the
        // continuation and runs it, so the Runnable should raise done to 2 for the ad-free user.
        LegacyConsentManager.handler!!.requestConsent(activity, Runnable { done++ }, true, false, null) { _, next -> next?.run() }
        TestEnv.idle()
        assertEquals("AdMost's consent flow goes on for an ad-free user", 2, done)

        TestEnv.start(mapOf("ask_admob_consent" to true))
        ConsentManager.askConsent(activity) { done++ }
        // The flag is back on but ads are still off, so onDone runs without a form.
        assertEquals(3, done)

        TestEnv.settings().setAdsEnabled(true)
        activity.finish()
        ConsentManager.askConsent(activity) { done++ }
        // With ads on, a finishing activity still gets onDone, and no form is shown on it.
        assertEquals(4, done)
        assertNull(form())
    }

    @Test
    fun gdprDialogsSaveTheChoiceAndCallBackOnDismissal() {
        val activity = activity(askConsent = false)
        // Nothing has been saved yet, so the stored consent reads as null.
        assertNull(LegacyConsentManager.getUserConsent(activity))
        ZalteTorNormalGDPRDialog.newInstance(Runnable { done++ }).show(activity.supportFragmentManager, "gdpr")
        shadowOf(Looper.getMainLooper()).idle()
        val normal = ShadowDialog.getLatestDialog()
        normal.findViewById<android.view.View>(R.id.btn_yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, LegacyConsentManager.getUserConsent(activity))
        assertEquals(1, done)

        ZalteTorNormalGDPRDialog.newInstance(Runnable { done++ }).show(activity.supportFragmentManager, "gdpr2")
        shadowOf(Looper.getMainLooper()).idle()
        val unticked = ShadowDialog.getLatestDialog()
        // Tapping the tick image clears the consent box, which turns the next yes into a saved
        // false.
        unticked.findViewById<android.view.View>(R.id.image_consent_checked).performClick()
        unticked.findViewById<android.view.View>(R.id.btn_yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, LegacyConsentManager.getUserConsent(activity))

        LegacyConsentManager.save(activity, true)
        ZalteTorBottomGDPRDialog.newInstance(Runnable { done++ }).show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        // In the bottom sheet the thanks button stays hidden until tap is pressed. Going through
        // tap and then thanks saves false even though true was saved before.
        assertFalse(sheet.findViewById<android.view.View>(R.id.btn_thanks).isShown)
        sheet.findViewById<android.view.View>(R.id.btn_tap).performClick()
        sheet.findViewById<android.view.View>(R.id.btn_thanks).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, LegacyConsentManager.getUserConsent(activity))
        assertEquals(3, done)
        for (type in listOf(ZalteTorNormalGDPRDialog::class.java, ZalteTorBottomGDPRDialog::class.java)) {
            // Each dialog class holds its open instance in a static field; after dismissal it must
            // be null so the activity is released.
            assertNull("closed: the activity is let go", type.getDeclaredField("baseGDPRDialog").apply { isAccessible = true }.get(null))
        }
    }
}
