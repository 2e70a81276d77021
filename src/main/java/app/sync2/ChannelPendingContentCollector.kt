/*
 * Builds pending playback entries for channels. It queries stored channel user data whose playback
 * is set and resolves each record's name through SyncRepository.externalId into an external id and
 * a content id. Each resolved record becomes a SyncEntities.PendingContent. Names that don't
 * resolve are dropped, so the list can be shorter than the query result, or empty.
 */
package app.sync2

import fr.selleren.realmdb.RealmDatabase
import app.movie.ContentType
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.ext.query
import kotlinx.datetime.Instant

internal class ChannelPendingContentCollector(
    private val repository: SyncRepository,
    private val source: ContentType,
) {
    suspend fun collect(): List<SyncEntities.PendingContent> =
        with(repository) {
            (database() as RealmDatabase).data
                .query<RealmChannelUserData>("playback != nil")
                .find()
                .mapNotNull { channelUserData ->
                    val playback = channelUserData.playback
                    // Reading playback into a local lets Kotlin smart-cast the nullable Realm
                    // property, even though the query already filters on it.
                    val externalUserId = if (playback != null) SyncRepository.externalId(channelUserData.name) else null
                    if (playback != null && externalUserId != null) {
                        val (externalId, contentId) = externalUserId
                        // Channels have no episode, percent or position, so the fixed values -1, 0
                        // and 0 fill those slots.
                        SyncEntities.PendingContent(
                            externalId,
                            Instant.fromEpochMilliseconds(playback.timestamp),
                            playback.isFinished,
                            type(source),
                            contentId,
                            -1L,
                            0.0F,
                            0L,
                        )
                    } else {
                        null
                    }
                }
        }
}
