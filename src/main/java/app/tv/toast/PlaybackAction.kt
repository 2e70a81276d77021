package app.tv.toast

import app.movie.ContentType
import app.movie.Identifier
import app.movie.parseInternalId
import app.movie.toInternalId
import kotlinx.serialization.Serializable

/**
 * The route of the VOD player: the movie or episode [id] of [type]; [resume] starts from the saved
 * position. The id travels as its internal id "<playlistId>#<value>".
 */
@Serializable
data class PlaybackAction(
    val internalId: String,
    val type: ContentType,
    val resume: Boolean,
) {
    constructor(id: Identifier, type: ContentType, resume: Boolean) : this(id.toInternalId(), type, resume)

    val id: Identifier get() = parseInternalId(internalId)
}
