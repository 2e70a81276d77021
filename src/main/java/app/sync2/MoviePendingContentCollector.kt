/*
 * Builds pending playback entries for movies. It queries stored movie user data with playback set
 * and resolves each title through SyncRepository.externalId into an external id and a content id.
 * Each resolved record maps to a SyncEntities.PendingContent with the playback timestamp, finished
 * flag, percent and position. Titles that don't resolve are skipped.
 */
package app.sync2

import fr.selleren.realmdb.RealmDatabase
import app.movie.ContentType
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.ext.query
import kotlinx.datetime.Instant

internal class MoviePendingContentCollector(
    private val repository: SyncRepository,
    private val source: ContentType,
) {
    suspend fun collect(): List<SyncEntities.PendingContent> =
        with(repository) {
            (database() as RealmDatabase).data
                .query<RealmMovieUserData>("playback != nil")
                .find()
                .mapNotNull { movieUserData ->
                    val playback = movieUserData.playback
                    // The title is the value that gets resolved. A null result drops the record.
                    val externalUserId = if (playback != null) SyncRepository.externalId(movieUserData.title) else null
                    if (playback != null && externalUserId != null) {
                        val (externalId, contentId) = externalUserId
                        // Movies have no episode, so -1 fills that slot. Percent and position come
                        // from the stored playback.
                        SyncEntities.PendingContent(
                            externalId,
                            Instant.fromEpochMilliseconds(playback.timestamp),
                            playback.isFinished,
                            type(source),
                            contentId,
                            -1L,
                            playback.percent,
                            playback.position,
                        )
                    } else {
                        null
                    }
                }
        }
}
