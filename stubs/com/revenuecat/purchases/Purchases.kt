/* Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases, not served on Maven Central): only what this project calls. */
package com.revenuecat.purchases

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context.applicationContext, apiKey)
    }
}

/**
 * The billing client. There is no store behind the stand-in: its one offering has a weekly and a
 * yearly package that unlock the "premium" entitlement, and a purchase or a restore is paid only
 * when a test sets [storePays]; otherwise the payment stays pending and nothing is unlocked. What
 * was unlocked is kept in the app's preferences. Answers arrive on the main looper.
 */
class Purchases private constructor(configuration: PurchasesConfiguration) {
    private val prefs = configuration.context.getSharedPreferences("revenuecat_stand_in", Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    /** The Adjust id sent with the device's attribution, or null. */
    var adjustID: String? = null
        private set
    var collectsDeviceIdentifiers = false
        private set

    private val offering = Offering(
        "default",
        listOf(
            Package("\$rc_weekly", StoreProduct("premium_weekly", "Premium (weekly)", Price("$2.99"))),
            Package("\$rc_annual", StoreProduct("premium_yearly", "Premium (yearly)", Price("$29.99")))
        )
    )

    fun collectDeviceIdentifiers() {
        collectsDeviceIdentifiers = true
    }

    fun setAdjustID(adjustID: String?) {
        // Only held here; RevenueCat sends it to its backend as a subscriber attribute.
        this.adjustID = adjustID
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        main.post { callback.onReceived(Offerings(offering)) }
    }

    fun purchase(params: PurchaseParams, callback: PurchaseCallback) {
        main.post {
            if (!storePays) return@post callback.onError(PurchasesError(PurchasesErrorCode.PaymentPendingError, "The payment is pending."), false)
            prefs.edit().putBoolean(PREMIUM, true).apply()
            callback.onCompleted(StoreTransaction(listOf(params.packageToPurchase.product.id)), customerInfo())
        }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        main.post {
            if (storePays) prefs.edit().putBoolean(PREMIUM, true).apply()
            callback.onReceived(customerInfo())
        }
    }

    private fun customerInfo(): CustomerInfo {
        val active = prefs.getBoolean(PREMIUM, false)
        return CustomerInfo(
            EntitlementInfos(mapOf(PREMIUM to EntitlementInfo(PREMIUM, active))),
            if (active) Uri.parse("https://play.google.com/store/account/subscriptions") else null
        )
    }

    companion object {
        private const val PREMIUM = "premium"
        private var instance: Purchases? = null

        /**
         * Only stored: nothing here logs, so the level has no effect, unlike RevenueCat.
         */
        var logLevel = LogLevel.WARN

        /** Whether the stand-in's store takes payment; false unless a test sets it. */
        @JvmStatic
        var storePays = false

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
