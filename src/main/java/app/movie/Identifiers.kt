package app.movie

/*
 * Identifiers of catalogue items. An item is known by its playlist (account) id and its provider
 * value; Realm stores it under the internal id "<playlistId>#<value>", where a value starting with
 * "1S_" is text (OneStream) and any other value a number (Xtream).
 */

/** The identifier of [value] in playlist [playlistId]. */
fun playlistIdentifier(playlistId: String, value: IdentifierValue): PlaylistIdentifier =
    PlaylistIdentifier(playlistId, value)

/** `playlistId.playlistIdentifier(value)`: the identifier of [value] in this playlist. */
@JvmName("playlistIdentifierIn")
fun String.playlistIdentifier(value: IdentifierValue): PlaylistIdentifier =
    PlaylistIdentifier(this, value)

/** The identifier of provider category [value] in playlist [playlistId]. */
fun categoryId(playlistId: String, value: IdentifierValue): PlaylistIdentifier =
    PlaylistIdentifier(playlistId, value)

/** Parses an internal id "<playlistId>#<value>"; a malformed id throws. */
fun parseInternalId(internalId: String): PlaylistIdentifier {
    val parsed: Any = IdentifierFactory.parse(internalId)
    Checks.throwOnFailure(parsed)
    return parsed as PlaylistIdentifier
}

/** The identifier stored under [internalId] ("<playlistId>#<value>"); a malformed id throws. */
fun identifierOf(internalId: String): Identifier = parseInternalId(internalId)

/** The internal id "<playlistId>#<value>" under which the item is stored; parseInternalId reads it back. */
fun Identifier.toInternalId(): String = "$id#$value"
