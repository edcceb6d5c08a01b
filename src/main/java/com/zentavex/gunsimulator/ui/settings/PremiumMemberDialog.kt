/*
 * Shows a premium-member dialog with a close control and a link to the subscription management
 * page, which arrives in the "managementURL" argument and is opened with an ACTION_VIEW intent
 * before the dialog dismisses itself. The binding exists only between onCreateView and
 * onDestroyView, and the listeners set in onViewCreated read it within that window.
 */
package com.zentavex.gunsimulator.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.SettingsPremiumDialogBinding

class PremiumMemberDialog : DialogFragment() {

    private var _binding: SettingsPremiumDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding: SettingsPremiumDialogBinding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsPremiumDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance itself
        // may outlive it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.textSubscription.setOnClickListener {
            // The link comes from the "managementURL" argument; a missing argument falls back to
            // an empty string, which no app opens.
            val urlString = arguments?.getString("managementURL") ?: ""
            val uri = Uri.parse(urlString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            dismissAllowingStateLoss()
        }

        // Replaces the dialog window's default background with the app's drawable.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
    }
}
