/*
 * Pairs an AuthorizationStatus with a list of Purchase records, serializable through
 * kotlinx.serialization. Equality compares the list element by element and in order through
 * Purchase.equals, so the same purchases in a different order make two statuses unequal.
 */
package fr.selleren.common.entities.nextv_cloud

import app.access.PremiumEntities.AuthorizationStatus
import kotlinx.serialization.Serializable
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor

@Serializable
class UserStatus(
    val authorization: AuthorizationStatus,
    private val purchases: List<Purchase>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStatus) return false
        if (authorization != other.authorization) return false
        if (purchases != other.purchases) return false
        return true
    }

    override fun hashCode(): Int {
        var result = authorization.hashCode()
        // Mixes the list hash, which depends on each element's Purchase.hashCode and its position,
        // into the authorization hash with multiplier 31.
        result = 31 * result + purchases.hashCode()
        return result
    }

    /**
     * Puts authorization and the list text, built from each Purchase.toString, between decoded
     * pieces 3, 4 and 5.
     */
    override fun toString(): String = StringBuilder(decodedStrings[3])
        .append(authorization)
        .append(decodedStrings[4])
        .append(purchases)
        .append(decodedStrings[5])
        .toString()

    companion object {
        private val decodedStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-3b4efa04ca1e0014cd416ee2228fd79d"),
            StringDecryptor.decrypt("HAX-b56313fa07f9322956ce45f421fe1c98"),
            StringDecryptor.decrypt("HAX-de2c90c0a989f7434830fd168cddacf0"),
            StringDecryptor.decrypt("HAX-259869c9dbd474da1677988dc90b317c0c1bdcc74b1d1324bd4138b21d4f5b7d"),
            StringDecryptor.decrypt("HAX-b919ac0210383cb0eff43ed066a9a785"),
            StringDecryptor.decrypt("HAX-c25bb95bf3ec78b9a68bb9587f5b1a6e")
        )
    }
}
