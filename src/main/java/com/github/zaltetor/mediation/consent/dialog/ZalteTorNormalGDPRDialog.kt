/*
 * Shows the consent prompt as a centered, non-cancelable dialog and delegates all its work to a
 * ConsentDialog kept in a companion field. newInstance can also pass an optional top image and an
 * optional button background resource to the delegate. The view is built and bound through the
 * delegate, the window is set up in onStart, and clicks are forwarded to it. Dismissal runs the
 * callback and then drops the delegate unless the activity is changing configuration.
 */
package com.github.zaltetor.mediation.consent.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.consent.dialog.ConsentDialog

@SuppressLint("StaticFieldLeak")
open class ZalteTorNormalGDPRDialog : DialogFragment(), View.OnClickListener {

    companion object{
        /**
         * A single delegate is shared by all instances, and the latest newInstance call wins.
         */
        private var baseGDPRDialog: ConsentDialog? = null

        @JvmStatic
        fun newInstance(
            callback: Runnable,
            topImage: Int? = null,
            btnBackground: Int? = null
        ) = create(callback, topImage, btnBackground)

        private fun create(
            callback: Runnable,
            topImage: Int? = null,
            btnBackground: Int? = null
        ): ZalteTorNormalGDPRDialog {

            val fragment = ZalteTorNormalGDPRDialog()
            baseGDPRDialog = ConsentDialog()
            baseGDPRDialog?.setCallback(callback)
            baseGDPRDialog?.setDialogFragment(fragment)
            // A null image or background is handed on unchanged, and the delegate decides what
            // null means.
            baseGDPRDialog?.setTopImageRes(topImage)
            baseGDPRDialog?.setButtonBackgroundRes(btnBackground)
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Refreshed on each view creation so the delegate holds the activity currently hosting the
        // dialog.
        baseGDPRDialog?.setActivity(activity)
        return baseGDPRDialog?.createView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        // setupDialogWindow needs the dialog window, which exists once super.onStart has run.
        baseGDPRDialog?.setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseGDPRDialog?.bindViews(view)
    }

    override fun onClick(v: View?) {
        baseGDPRDialog?.onClick(v)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the callback through the delegate before the shared field may be reset.
        baseGDPRDialog?.runCallbackOnUiThread(activity)
        // Once closed, the shared dialog lets the activity go; a rotation keeps it for the new dialog.
        if (activity?.isChangingConfigurations != true) baseGDPRDialog = null
    }
}
