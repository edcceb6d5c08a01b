/*
 * A modal reload prompt that returns a yes or no answer through a listener. The companion's show
 * creates the dialog, stores the listener in a plain field and then shows it. Tapping the reload
 * layout reports true and releasing Back reports false. Both paths then dismiss the dialog.
 */
package com.zentavex.gunsimulator.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.DialogReloadBinding

class ReloadDialog : DialogFragment(R.layout.dialog_reload) {

    interface ReloadListener {
        fun onResult(result: Boolean)
    }

    private lateinit var binding: DialogReloadBinding
    /**
     * This is held only in memory and is not saved in the arguments. After the fragment is
     * recreated it is null, so taps and Back report nothing.
     */
    private var listener: ReloadListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogReloadBinding.bind(view)
        configureBackPress()

        binding.layoutReload.setOnClickListener {
            listener?.onResult(true)
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawableResource(R.drawable.round_all)
        }
    }


    private fun configureBackPress() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onResult(false)
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
    }

    private fun setReloadDialogListener(listener: ReloadListener?) {
        this.listener = listener
    }

    companion object {
        fun show(activity: FragmentActivity, listener: ReloadListener?) {
            val dialog = ReloadDialog()
            dialog.setReloadDialogListener(listener)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }


}
