package app.data

import app.movie.ContentType
import app.movie.Identifier

/*
 * The playback history: deletes the history of one content type, or the playback of one item.
 * Implemented by app.catalog.PlaybackResolverImpl.
 */
interface DetailsRepository {
    suspend fun deleteHistory(type: ContentType): Result<Unit>

    suspend fun deletePlayback(contentKey: Identifier): Result<Unit>
}
