/*
 * Builds pending playback entries for series episodes from stored episode user data that has
 * playback set. Each record needs two keys resolved through SyncRepository.externalId. The episode
 * key supplies the episode and series ids. The first part of the user key becomes the entry's
 * leading id.
 */
package app.sync2

import fr.selleren.realmdb.RealmDatabase
import app.movie.ContentType
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import io.realm.kotlin.ext.query
import kotlinx.datetime.Instant

internal class EpisodePendingContentCollector(
    private val repository: SyncRepository,
    private val source: ContentType,
) {
    suspend fun collect(): List<SyncEntities.PendingContent> =
        with(repository) {
            val idDB = (database() as RealmDatabase).data
            // Unlike the channel and movie collectors, this filters after find(). Every episode
            // record is loaded before those without playback are discarded.
            val dbEpisodeUserData =
                idDB.query<RealmEpisodeUserData>()
                    .find()
                    .filter { it.playback != null }
            // Playback is null-checked again with let because the stored property is nullable. A
            // null there also drops the record through mapNotNull.
            val pendingContent =
                dbEpisodeUserData.mapNotNull { episodeUserData ->
                    // Both keys must resolve, otherwise the episode is skipped
                    SyncRepository.externalId(episodeUserData.episodeKey)?.let { (episodeKey, serieId) ->
                        SyncRepository.externalId(episodeUserData.userKey)?.let { (seriesId, _) ->
                            episodeUserData.playback?.let { playback ->
                                SyncEntities.PendingContent(
                                    seriesId,
                                    Instant.fromEpochMilliseconds(playback.timestamp),
                                    playback.isFinished,
                                    type(source),
                                    serieId,
                                    episodeKey,
                                    playback.percent,
                                    playback.position,
                                )
                            }
                        }
                    }
                }
            pendingContent
        }
}
