package app.data

/** How a store purchase ended when it did not fail. */
enum class PurchaseStatus {
    Success,
    Cancelled,
}
