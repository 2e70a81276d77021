package app.settings.actions

import app.movie.Identifier
import app.movie.toInternalId

/**
 * The keys catalogue rows are stored under: an item's internal id "<playlistId>#<value>", as the
 * catalogue readers and writers look rows up by it.
 */
object FilterNames {
    /** The internal id of [identifier]. */
    fun toInternalId(identifier: Identifier): String = identifier.toInternalId()

    /** The key of the rows of [identifier] (its internal id). */
    fun asKey(identifier: Identifier): String = identifier.toInternalId()

    /** The key of the rows of [identifier] (its internal id). */
    fun toKey(identifier: Identifier): String = identifier.toInternalId()
}

/** `identifier.keyOf()`: the key of the rows of this item (its internal id). */
fun Identifier.keyOf(): String = toInternalId()

/** `identifier.formattedId()`: the key of the rows of this item (its internal id). */
fun Identifier.formattedId(): String = toInternalId()
