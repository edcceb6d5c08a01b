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
        private lateinit var root: LinearLayout
        override val btnContinue: TextView get() = root.getChildAt(0) as TextView
        override val btnCancel: View get() = root.getChildAt(1)
        override val header: ImageView get() = root.getChildAt(2) as ImageView
        override val desc: TextView get() = root.getChildAt(3) as TextView

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            root = LinearLayout(requireContext()).apply {
                listOf(TextView(context), TextView(context), ImageView(context), TextView(context)).forEach { addView(it) }
            }
            return root
        }

        fun callback(callback: Runnable) {
            permissionCallback = callback
        }

        fun tap(continues: Boolean) = (if (continues) btnContinue else btnCancel).performClick()
    }

    private fun show(activity: AppCompatActivity, callback: Runnable) = CameraDialog().apply {
        arguments = bundleOf("permissions" to arrayOf(Manifest.permission.CAMERA))
        callback(callback)
        show(activity.supportFragmentManager, "permission")
        TestEnv.idle()
    }

    @Test
    fun continueRequestsThePermissionsAndRunsTheCallbackCancelDismisses() {
        TestEnv.start(emptyMap())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var called = 0
        val dialog = show(activity) { called++ }
        dialog.tap(continues = true)
        TestEnv.idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, called)
        assertFalse(dialog.isAdded)

        val cancelled = show(activity) { called++ }
        cancelled.tap(continues = false)
        TestEnv.idle()
        assertFalse(cancelled.isAdded)
        assertEquals(1, called)
    }
}
