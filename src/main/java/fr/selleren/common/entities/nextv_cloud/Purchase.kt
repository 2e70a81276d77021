/*
 * Represents one purchase as an identifier plus an Instant, serializable through
 * kotlinx.serialization and compared by value: equals and hashCode both use the two fields, so
 * equal pairs act as the same set member or map key.
 */
package fr.selleren.common.entities.nextv_cloud

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor

@Serializable
class Purchase(
    private val id: String,
    private val date: Instant
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Purchase) return false
        if (id != other.id) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines as 31 times the id hash plus the date hash, e.g. hashes 2 and 5 give 67, using
        // the same fields equals checks.
        result = 31 * result + date.hashCode()
        return result
    }

    /**
     * Entries 3, 4 and 5 of decodedStrings wrap id and date as prefix, separator and suffix.
     */
    override fun toString(): String = StringBuilder(decodedStrings[3])
        .append(id)
        .append(decodedStrings[4])
        .append(date)
        .append(decodedStrings[5])
        .toString()

    companion object {
        private val decodedStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-3b4efa04ca1e0014cd416ee2228fd79d"),
            StringDecryptor.decrypt("HAX-b56313fa07f9322956ce45f421fe1c98"),
            StringDecryptor.decrypt("HAX-de2c90c0a989f7434830fd168cddacf0"),
            StringDecryptor.decrypt("HAX-a76e3793a98d83800a66e6c8f20e802b"),
            StringDecryptor.decrypt("HAX-9c9a86f1544aa8025fa85d25340d15d5"),
            StringDecryptor.decrypt("HAX-c25bb95bf3ec78b9a68bb9587f5b1a6e")
        )
    }
}
