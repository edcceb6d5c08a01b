/*
 * Update prompt. show checks isUpdateDue and either reports onComplete(false) at once or shows the
 * dialog with the remote force flag. Both buttons end in finish, which dismisses the dialog and
 * hands force to the listener; the update button first opens the store page for this package.
 */
package com.github.lanvotor.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.DialogFragment
import app.ads.AdSettings
import com.github.lanvotor.databinding.DialogUpdateBinding

/**
 * Asks for an update when the remote "update_version_code" is above the installed version. With
 * "update_force" the app cannot be used without updating: cancel closes it.
 */
class UpdateDialog : DialogFragment() {

    interface Listener {
        /** The update step is over; force tells that the app must not go on. */
        fun onComplete(force: Boolean)
    }

    fun interface OnResultListener {
        fun onResult(isNext: Boolean)
    }

    private var listener: Listener? = null
    private var force = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogUpdateBinding.inflate(inflater, container, false)
        // Back and outside taps cannot close it, so the listener hears only from a button.
        isCancelable = false
        binding.btnUpdate.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            finish()
        }
        binding.btnCancel.setOnClickListener {
            // A forced update closes the host activity before the listener is told.
            if (force) requireActivity().finish()
            finish()
        }
        return binding.root
    }

    private fun finish() {
        dismissAllowingStateLoss()
        listener?.onComplete(force)
    }

    companion object {
        fun isUpdateDue(activity: AppCompatActivity): Boolean {
            val installed = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
            // A remote code of 12 against an installed 11 makes the update due; equal codes do
            // not.
            return AdSettings.getInstance(activity).getInt("update_version_code") > installed
        }

        fun show(activity: AppCompatActivity, listener: Listener) {
            // No dialog is shown; the listener still hears once, with force false.
            if (!isUpdateDue(activity)) return listener.onComplete(false)
            val dialog = UpdateDialog()
            dialog.listener = listener
            dialog.force = AdSettings.getInstance(activity).getBoolean("update_force")
            dialog.show(activity.supportFragmentManager, "update_dialog")
        }
    }
}
