/* Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases, not served on Maven Central): only what this project calls. */
package com.revenuecat.purchases

import android.app.Activity
import android.net.Uri

/**
 * Plain data models and callbacks for the billing client; PurchasesErrorCode has just three codes
 * here, whereas RevenueCat's enum defines many more.
 */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class PurchasesErrorCode { ConfigurationError, PaymentPendingError, ReceiptAlreadyInUseError }

class PurchasesError(val code: PurchasesErrorCode, val message: String)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class CustomerInfo(val entitlements: EntitlementInfos, val managementURL: Uri?)

class Price(val formatted: String)

class StoreProduct(val id: String, val title: String, val price: Price)

class Package(val identifier: String, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?)

class StoreTransaction(val productIds: List<String>)

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}

interface ReceiveOfferingsCallback {
    fun onReceived(offerings: Offerings)

    fun onError(error: PurchasesError)
}

interface PurchaseCallback {
    fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo)

    fun onError(error: PurchasesError, userCancelled: Boolean)
}
