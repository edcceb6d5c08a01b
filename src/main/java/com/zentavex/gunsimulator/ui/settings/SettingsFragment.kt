/*
 * Settings screen that wires back navigation, rating, sharing, subscription and ad-consent rows.
 * Premium status is read once from AdSettings when the view is created, where disabled ads count
 * as premium. That status decides whether tapping the subscription row fetches billing customer
 * info and shows PremiumMemberDialog with the management URL, or opens the purchase dialog. The
 * ad-settings row is shown or hidden by the consent check's callback, and tapping it asks for
 * consent again.
 */
package com.zentavex.gunsimulator.ui.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.ads.AdSettings
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.FragmentSettingsBinding
import com.zentavex.gunsimulator.ui.subs.SubsDialog
import com.cyrilix.RateDialog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.ReceiveCustomerInfoCallback
import consent.ConsentManager
import share.ShareHelper

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private lateinit var binding: FragmentSettingsBinding

    /**
     * Captured only in onViewCreated, so a purchase made while this screen is open is not
     * reflected until the view is recreated.
     */
    private var isUserPremium = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSettingsBinding.bind(view)
        binding.imageBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // All rows except back need the activity, so with no activity attached none of them get
        // click listeners.
        activity?.let { mActivity ->
            isUserPremium = !AdSettings.getInstance(mActivity).adsEnabled

            configureAdSettings(mActivity)

            binding.layoutRate.setOnClickListener {
                RateDialog().show(mActivity, true)
            }
            binding.layoutShare.setOnClickListener {
                ShareHelper.shareApp(mActivity, getString(R.string.app_name))
            }
            binding.layoutSubs.setOnClickListener {
                configureSubs(mActivity)
            }
        }

    }

    private fun configureSubs(activity: FragmentActivity) {
        if (isUserPremium) {
            // The dialog's link is the billing's subscription management page.
            Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                // A null management URL puts null in the bundle, and the dialog then falls back to
                // an empty link.
                override fun onReceived(customerInfo: CustomerInfo) = PremiumMemberDialog().apply {
                    arguments = bundleOf("managementURL" to customerInfo.managementURL?.toString())
                }.show(activity.supportFragmentManager, "")

                // Billing errors are swallowed, so the tap then shows nothing.
                override fun onError(error: PurchasesError) {}
            })
        } else {
            // Users who are not premium get the purchase dialog instead.
            SubsDialog.show(activity, "settings", null)
        }
    }

    private fun configureAdSettings(activity: FragmentActivity) {
        // The consent check reports its result to AdSettingsVisibilityListener, which decides
        // whether the row below is visible at all.
        ConsentManager.checkAdsConsent(activity, AdSettingsVisibilityListener())

        binding.layoutAdSettings.setOnClickListener {
            // Consent can only be asked from an AppCompatActivity; with any other activity type
            // the tap does nothing.
            if (activity is AppCompatActivity) {
                ConsentManager.askConsent(activity, true, null)
            }
        }
    }

    /**
     * An inner class so the callback can reach binding: true shows the ad-settings row, and false
     * removes it from the layout with GONE.
     */
    private inner class AdSettingsVisibilityListener : (Boolean) -> Unit {

        override fun invoke(hasPersonalizedConfig: Boolean) {
            applyVisibility(hasPersonalizedConfig)
        }

        private fun applyVisibility(hasPersonalizedConfig: Boolean) {
            binding.layoutAdSettings.visibility = if (hasPersonalizedConfig) View.VISIBLE else View.GONE
        }
    }
}
