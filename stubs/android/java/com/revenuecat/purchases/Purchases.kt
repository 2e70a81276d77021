// Stand-in for com.revenuecat.purchases:purchases (not served here): a billing service with no store behind
// it. It answers unpaid: customer info has no entitlements, there are no offerings, a purchase fails with a
// PurchasesError saying billing is not available, and a restore finds nothing. Callbacks run on the caller's
// thread.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.StoreTransaction
import java.util.UUID

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    /** The configured app user id, or an anonymous one made when configured. */
    val appUserID: String =
        configuration.appUserID ?: "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

    private fun customerInfo() = CustomerInfo(appUserID, EntitlementInfos(emptyMap()))

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo())

    fun getOfferings(callback: ReceiveOfferingsCallback) = callback.onReceived(Offerings(null, emptyMap()))

    /**
     * Unlike the real SDK, which opens the Google Play purchase sheet from the given activity,
     * this stub never uses the activity, and userCancelled is always false.
     */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        val error = PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError,
            "no billing service for package ${purchaseParams.packageToPurchase.identifier}")
        log(LogIntent.WARNING, error.toString())
        callback.onError(error, false)
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        log(LogIntent.INFO, "Restore: no purchases found for $appUserID")
        callback.onReceived(customerInfo())
    }

    companion object {
        @Volatile
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases is not configured: call Purchases.configure first")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also {
                instance = it
                log(LogIntent.DEBUG, "Configured for ${it.appUserID} (observer mode ${configuration.observerMode})")
            }
    }
}

/**
 * Context and apiKey are stored but never read, and observerMode is only logged. The real SDK uses
 * the key for its backend calls and, in observer mode, leaves acknowledging purchases to the app.
 */
class PurchasesConfiguration private constructor(
    val context: Context,
    val apiKey: String,
    val appUserID: String?,
    val observerMode: Boolean,
) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        private var observerMode = false

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun observerMode(observerMode: Boolean) = apply { this.observerMode = observerMode }

        fun build() = PurchasesConfiguration(context, apiKey, appUserID, observerMode)
    }
}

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

private val logError: (PurchasesError) -> Unit = { log(LogIntent.ERROR, it.toString()) }

fun Purchases.getCustomerInfoWith(
    onError: (PurchasesError) -> Unit = logError,
    onSuccess: (CustomerInfo) -> Unit,
) = getCustomerInfo(object : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = logError,
    onSuccess: (Offerings) -> Unit,
) = getOfferings(object : ReceiveOfferingsCallback {
    override fun onReceived(offerings: Offerings) = onSuccess(offerings)
    override fun onError(error: PurchasesError) = onError(error)
})

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit = { error, _ -> logError(error) },
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
        onSuccess(storeTransaction, customerInfo)
    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
})

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = logError,
    onSuccess: (CustomerInfo) -> Unit,
) = restorePurchases(object : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
    override fun onError(error: PurchasesError) = onError(error)
})
