package app.data

/** Why the user has no premium access (NotPremium). */
enum class PremiumReason {
    /** The account's purchase is not usable on this device. */
    DeviceNotAllowed,

    /** No purchase. */
    NoPurchase,
}
