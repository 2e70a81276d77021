package app.data

import com.revenuecat.purchases.CustomerInfo

/** The store's customer info after restoring purchases; premium is still decided by the resolver. */
class PurchaseRestoreResult(val customerInfo: CustomerInfo)
