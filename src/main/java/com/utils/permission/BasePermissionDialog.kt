/*
 * Base dialog fragment for requesting permissions. Subclasses supply the four views, and onCreate
 * reads the permissions and optional DesignParams from the arguments. onStart makes the window
 * transparent and full width. onViewCreated wires Continue to request the permissions through
 * PermissionHelper with permissionCallback and then dismiss, wires Cancel to dismiss, and applies
 * the design resources.
 */
package com.utils.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import permission.PermissionHelper

abstract class BasePermissionDialog : DialogFragment() {
    private var permissions: Array<String>? = null
    protected var designParams: DesignParams? = null
    protected var permissionCallback: Runnable? = null

    protected abstract val btnContinue: TextView
    protected abstract val btnCancel: View
    protected abstract val header: ImageView
    protected abstract val desc: TextView

    /**
     * Resource ids for the header image, the description text and the Continue text colour;
     * Serializable so it can travel in the arguments Bundle.
     */
    class DesignParams(
        val headerResId: Int,
        val descResId: Int,
        val buttonColorResId: Int
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give null; a stored value of another type throws
        // ClassCastException.
        designParams = arguments?.getSerializable("designParams") as DesignParams?
        permissions = arguments?.getStringArray("permissions")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnContinue.setOnClickListener {
            // With no permissions or an empty array, Continue does nothing and the dialog stays
            // open.
            val permissions = permissions ?: return@setOnClickListener
            if (permissions.isEmpty()) return@setOnClickListener
            PermissionHelper.requestPermissions(view.context, permissionCallback, *permissions)
            // Allowing state loss keeps a click that arrives after the state is saved from
            // throwing.
            dismissAllowingStateLoss()
        }
        btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        designParams?.let {
            // The caller's header, text and button colour replace the layout's own.
            header.setImageResource(it.headerResId)
            desc.setText(it.descResId)
            btnContinue.setTextColor(ContextCompat.getColor(view.context, it.buttonColorResId))
        }
    }
}
