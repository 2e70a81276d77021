package app.sync2

import app.core.RealmDatabase
import app.movie.ContentType
import com.bumptech.glide.g_2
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
            val dbEpisodeUserData =
                idDB.query<RealmEpisodeUserData>()
                    .find()
                    .filter { it.playback != null }
            val pendingContent =
                dbEpisodeUserData.mapNotNull { episodeUserData ->
                    // Both keys must resolve, otherwise the episode is skipped
                    SyncRepository.externalId(episodeUserData.episodeKey)?.let { (episodeKey, serieId) ->
                        SyncRepository.externalId(episodeUserData.userKey)?.let { (_, contentId) ->
                            episodeUserData.playback?.let { playback ->
                                SyncEntities.PendingContent(
                                    episodeKey,
                                    Instant.fromEpochMilliseconds(playback.timestamp),
                                    playback.isFinished,
                                    type(source),
                                    contentId,
                                    serieId,
                                    g_2.Q(playback),
                                    playback.position,
                                )
                            }
                        }
                    }
                }
            pendingContent
        }
}
