/*
 * Runs as a Realm write block. It loads every stored episode row and matches each pending series
 * entry to a row by episode key, or builds a new row. It then copies the changed rows back with
 * UpdatePolicy.ALL, which overwrites objects that share a primary key.
 */
package app.sync2

import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.common.entities.nextv_cloud.episodeIdentifier
import fr.selleren.common.entities.nextv_cloud.identifier
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmPlayback
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * Writes the user's pending **series** playback positions to the matching
 * [RealmEpisodeUserData] rows, the newer update winning.
 */
class PendingSeriesPlaybackSync(
    val user: SyncEntities.User,
) : (MutableRealm) -> Unit {

    override fun invoke(write: MutableRealm) {
        // TRUEPREDICATE matches every row, and the map is built only once, so lookups later in
        // this pass do not see rows that earlier entries created.
        val existing = write.query(
            RealmEpisodeUserData::class,
            "TRUEPREDICATE",
        ).find().associateBy { episode -> episode.episodeKey }

        user.pending
            .filter { pending -> pending.type == SyncEntities.ContentType.Series }
            .mapNotNull { pending ->
                val seriesKey = pending.identifier()
                val episodeKey = pending.episodeIdentifier()
                val row = existing[SyncRepository.storageKey(episodeKey)]
                    ?: RealmEpisodeUserData(
                        SyncRepository.storageKey(episodeKey),
                        SyncRepository.storageKey(seriesKey),
                        null,
                    )
                val remoteDate = pending.date.toEpochMilliseconds()
                val playback = row.playback
                // Skip the remote update if the local one is newer.
                if (playback != null && playback.timestamp > remoteDate) return@mapNotNull null
                // A position without a percentage (percent 0) gives no length.
                val length = if (pending.percent > 0f) (pending.positionInMilliseconds / pending.percent).toLong() else 0L
                // The new playback is stamped with remoteDate. For example, a position of 30000
                // with a percent of 0.5 gives a length of 60000. Equal timestamps are not skipped,
                // so the remote entry wins ties.
                row.playback = RealmPlayback(
                    remoteDate,
                    pending.positionInMilliseconds,
                    length,
                    pending.isDeleted,
                )
                row
            }
            .forEach { updated -> write.copyToRealm(updated, UpdatePolicy.ALL) }
    }
}
