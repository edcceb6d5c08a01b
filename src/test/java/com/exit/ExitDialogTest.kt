/*
 * Tests ExitHelper's exit dialog. It dims the background to 0.3. Cancel closes the dialog, calls
 * the callback once and keeps the activity, while Exit finishes the activity.
 */
package com.exit

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.R
import com.zentavex.gunsimulator.utils.ExitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class ExitDialogTest {

    @Test
    fun cancelStaysAndCallsBackExitEndsTheTask() {
        TestEnv.start(emptyMap())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var dismissed = 0
        ExitHelper.showExitDialog(activity) { dismissed++ }
        TestEnv.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // dimAmount is read from the shown dialog's window attributes.
        assertEquals(0.3f, dialog.window!!.attributes.dimAmount)
        dialog.findViewById<View>(R.id.btnExitCancel).performClick()
        TestEnv.idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
        // Cancel must leave the activity running so the user stays in the app.
        assertFalse(activity.isFinishing)

        ExitHelper.showExitDialog(activity) { dismissed++ }
        TestEnv.idle()
        // A second dialog is shown, since Cancel closed the first one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }
}
