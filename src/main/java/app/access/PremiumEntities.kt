package app.access

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** The backend's premium answer: GET {backend}/auth/status gives a [UserStatus]. */
object PremiumEntities {

    /** Whether the signed-in account's premium covers this device. */
    @Serializable
    enum class AuthorizationStatus {
        /** The account has premium and this device may use it. */
        DeviceAuthorized,

        /** The account has premium, but not for this device. */
        DeviceNotAuthorized,

        /** No premium (or nobody signed in). */
        NotAuthorized,
    }

    /** A purchase of the account: its id and when it was made. */
    @Serializable
    data class Purchase(val id: String, val date: Instant)

    /** The account's status: [authorization] for this device, and its [purchases]. */
    @Serializable
    data class UserStatus(
        val authorization: AuthorizationStatus,
        val purchases: List<Purchase> = emptyList(),
    )
}
