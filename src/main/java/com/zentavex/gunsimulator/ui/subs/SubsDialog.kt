/*
 * Shows the full-screen subscription dialog. onCreateView sets up an image pager and asks the
 * billing library for the current offering, and showPackages turns each package into a radio
 * button with the first one checked. Continue buys the checked package and restore asks for past
 * purchases, and both results go to onCustomerInfo, which turns ads off and dismisses the dialog
 * when the premium entitlement is active. The binding is nulled in onDestroyView, so the late
 * callbacks check it or the context first. The close listener set by show runs from onDismiss.
 */
package com.zentavex.gunsimulator.ui.subs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdSettings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseCallback
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.ReceiveOfferingsCallback
import com.revenuecat.purchases.StoreTransaction
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.FragmentSubsBinding

/**
 * The subscription screen: the current offering's packages, purchase and restore. Premium turns
 * the ads off and closes the screen; the close listener runs whenever it closes.
 */
class SubsDialog : DialogFragment() {

    interface CloseListener {
        fun onClosed()
    }

    /**
     * Null outside the view's lifetime, and the async billing callbacks return early while it is
     * null.
     */
    private var binding: FragmentSubsBinding? = null
    private var closeListener: CloseListener? = null
    /**
     * Kept in the same order as the radio buttons, so the index of a checked child picks its
     * package.
     */
    private var packages: List<Package> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSubsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewPager.adapter = SubsDialogImageAdapter(listOf(R.drawable.im_gun, R.drawable.im_rifle, R.drawable.im_bomb))
        binding.imageClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.textRestore.setOnClickListener {
            Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) = onCustomerInfo(customerInfo, true)
                override fun onError(error: PurchasesError) = showError(error)
            })
        }
        binding.textContinue.setOnClickListener { purchaseSelected() }
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            // A missing current offering gives an empty list.
            override fun onReceived(offerings: Offerings) = showPackages(offerings.current?.availablePackages.orEmpty())
            override fun onError(error: PurchasesError) = showError(error)
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showPackages(packages: List<Package>) {
        val group = binding?.rvSubs?.root ?: return
        this.packages = packages
        // Old buttons are cleared so that a second call does not add duplicates.
        group.removeAllViews()
        packages.forEachIndexed { index, pkg ->
            group.addView(RadioButton(requireContext()).apply {
                // Each button gets a fresh id so the RadioGroup can keep exactly one checked.
                id = View.generateViewId()
                text = getString(R.string.subs_package, pkg.product.title, pkg.product.price.formatted)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                isChecked = index == 0
            })
        }
    }

    private fun purchaseSelected() {
        val group = binding?.rvSubs?.root ?: return
        // Index of the checked button; with the second one checked, packages[1] is bought. Nothing
        // happens when no button is checked.
        val selected = (0 until group.childCount).firstOrNull { (group.getChildAt(it) as RadioButton).isChecked } ?: return
        Purchases.sharedInstance.purchase(PurchaseParams.Builder(requireActivity(), packages[selected]).build(), object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) = onCustomerInfo(customerInfo, false)
            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                // A cancel by the user shows no message.
                if (!userCancelled) showError(error)
            }
        })
    }

    private fun onCustomerInfo(customerInfo: CustomerInfo, restored: Boolean) {
        // A result that arrives after the dialog is detached is dropped.
        val context = context ?: return
        // An entitlement that is missing counts as not premium.
        val premium = customerInfo.entitlements[PREMIUM]?.isActive == true
        if (premium) {
            AdSettings.getInstance(context).setAdsEnabled(false)
            dismissAllowingStateLoss()
        } else if (restored) {
            Toast.makeText(context, R.string.subs_nothing_to_restore, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showError(error: PurchasesError) {
        context?.let { Toast.makeText(it, error.message, Toast.LENGTH_SHORT).show() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, both after premium and after the close button.
        closeListener?.onClosed()
    }

    companion object {
        private const val PREMIUM = "premium"

        /** Opens the screen, unless the user is premium already: then the listener runs at once. */
        fun show(activity: FragmentActivity, source: String, closeListener: CloseListener?) {
            // When ads are already off, the listener runs at once, with no event and no dialog.
            // The Elvis turns a null listener into Unit for the return.
            if (!AdSettings.getInstance(activity).adsEnabled) return closeListener?.onClosed() ?: Unit
            // The event name carries the source: source "settings" logs "subs_open_settings".
            Firebase.analytics.logEvent("subs_open_$source", null)
            val dialog = SubsDialog()
            dialog.closeListener = closeListener
            dialog.show(activity.supportFragmentManager, "subs_dialog")
        }
    }
}
