/*
 * Tests BasePermissionDialog through CameraDialog, a minimal subclass that builds its views in
 * code and exposes them through the overridden view properties. The show helper passes the
 * permissions and an optional DesignParams as arguments, registers the callback and idles until
 * the dialog is shown. Continue must request the permissions and run the callback once they are
 * granted. Cancel must dismiss without running it. A DesignParams must set the header image, the
 * description text and the continue button's color.
 */
package com.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class PermissionDialogTest {

    /** A dialog as the library's callers write one. */
    class CameraDialog : BasePermissionDialog() {
        /**
         * Set in onCreateView; the getters below read its children by index, so they work only
         * once the dialog's view exists.
         */
        private lateinit var root: LinearLayout
        /**
         * The child order fixes each view's role: 0 is continue, 1 is cancel, 2 is the header and
         * 3 is the description.
         */
        public override val btnContinue: TextView get() = root.getChildAt(0) as TextView
        public override val btnCancel: View get() = root.getChildAt(1)
        public override val header: ImageView get() = root.getChildAt(2) as ImageView
        public override val desc: TextView get() = root.getChildAt(3) as TextView

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            root = LinearLayout(requireContext()).apply {
                listOf(TextView(context), TextView(context), ImageView(context), TextView(context)).forEach { addView(it) }
            }
            return root
        }

        /**
         * Hands the Runnable to the base class's permissionCallback, which the continue path is
         * expected to run after a grant.
         */
        fun callback(callback: Runnable) {
            permissionCallback = callback
        }

        fun tap(continues: Boolean) = (if (continues) btnContinue else btnCancel).performClick()
    }

    private fun show(activity: AppCompatActivity, design: BasePermissionDialog.DesignParams? = null, callback: Runnable) = CameraDialog().apply {
        // The arguments go in under the keys permissions and designParams; design may be null,
        // which leaves the default look.
        arguments = bundleOf("permissions" to arrayOf(Manifest.permission.CAMERA), "designParams" to design)
        callback(callback)
        show(activity.supportFragmentManager, "permission")
        TestEnv.idle()
    }

    @Test
    fun continueRequestsThePermissionsAndRunsTheCallbackCancelDismissesADesignShows() {
        TestEnv.start(emptyMap())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var called = 0
        val dialog = show(activity) { called++ }
        dialog.tap(continues = true)
        TestEnv.idle()
        // Robolectric only records the permission request, so the grant is built here and
        // forwarded to the activity.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, called)
        // After the grant the callback has run exactly once, and the dialog is no longer attached
        // to the activity.
        assertFalse(dialog.isAdded)

        val design = BasePermissionDialog.DesignParams(android.R.drawable.ic_dialog_alert, android.R.string.ok, android.R.color.holo_red_dark)
        val cancelled = show(activity, design) { called++ }
        assertEquals(android.R.drawable.ic_dialog_alert, shadowOf(cancelled.header.drawable).createdFromResId)
        assertEquals(activity.getString(android.R.string.ok), cancelled.desc.text.toString())
        assertEquals(activity.getColor(android.R.color.holo_red_dark), cancelled.btnContinue.currentTextColor)
        cancelled.tap(continues = false)
        TestEnv.idle()
        assertFalse(cancelled.isAdded)
        // Cancel dismisses the second dialog without running its callback, so the count stays at
        // 1.
        assertEquals(1, called)
    }
}
