package premium

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.ReceiveCustomerInfoCallback

object PremiumChecker {
    /**
     * Reports whether the billing account holds the entitlement; an error counts as not premium.
     */
    fun check(entitlement: String, onResult: (Boolean) -> Unit) {
        // The answer comes through the callback, not on return; a missing entitlement counts as
        // not premium.
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) = onResult(customerInfo.entitlements[entitlement]?.isActive == true)

            override fun onError(error: PurchasesError) = onResult(false)
        })
    }
}
