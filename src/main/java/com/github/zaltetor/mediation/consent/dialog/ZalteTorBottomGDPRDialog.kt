/*
 * Shows a non-cancelable consent bottom sheet whose view, bindings, window setup and clicks are
 * all handled by a ConsentDialog delegate. newInstance creates the fragment and the delegate,
 * links the two, and stores the delegate in a companion field. Each lifecycle callback then
 * forwards to that delegate. On dismissal the delegate runs the caller's callback, and the field
 * is cleared unless a configuration change is in progress.
 */
package com.github.zaltetor.mediation.consent.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.consent.dialog.ConsentDialog
import com.github.zaltetor.mediation.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@SuppressLint("StaticFieldLeak")
open class ZalteTorBottomGDPRDialog : BottomSheetDialogFragment(), View.OnClickListener {

    companion object{
        /**
         * Shared by every instance, so a second newInstance call replaces the delegate that an
         * existing sheet forwards to.
         */
        private var baseGDPRDialog: ConsentDialog? = null

        @JvmStatic
        fun newInstance(callback: Runnable) = create(callback)
        private fun create(callback: Runnable): ZalteTorBottomGDPRDialog {
            val fragment = ZalteTorBottomGDPRDialog()
            baseGDPRDialog = ConsentDialog()
            baseGDPRDialog?.setCallback(callback)
            baseGDPRDialog?.setDialogFragment(fragment)
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogAnimations
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set on each view creation, so after a recreation the delegate uses the current activity.
        baseGDPRDialog?.setActivity(activity)

        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimations
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Returns null once the delegate has been cleared, which leaves the sheet with no content.
        return baseGDPRDialog?.createView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists.
        baseGDPRDialog?.setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseGDPRDialog?.bindViews(view)
    }

    /**
     * Forwards clicks to the delegate, which decides what each view does.
     */
    override fun onClick(v: View?) {
        baseGDPRDialog?.onClick(v)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the field can be cleared, while the delegate is still
        // reachable.
        baseGDPRDialog?.runCallbackOnUiThread(activity)
        // Once closed, the shared dialog lets the activity go; a rotation keeps it for the new sheet.
        if (activity?.isChangingConfigurations != true) baseGDPRDialog = null
    }
}
