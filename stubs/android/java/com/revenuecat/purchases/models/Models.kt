// Stand-in for com.revenuecat.purchases:purchases (not served here): store products, their prices and
// subscription periods, and store transactions.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val title: String, val price: Price, val period: Period?)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
