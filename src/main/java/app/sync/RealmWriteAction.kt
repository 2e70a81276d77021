/*
 * Performs one mode-selected EPG write inside a Realm write transaction. Mode 0 upserts the source
 * as a RealmEpgSource and returns the managed copy. Mode 1 deletes all of the source's programs.
 * Mode 2 deletes the source and first strips its id from every playlist. Any other mode deletes
 * the source's programs that started before its history window.
 */
package app.sync

import app.movie.EpgSource
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmList
import java.time.Clock

class RealmWriteAction(
    private val source: EpgSource,
    private val mode: Int,
) : (MutableRealm) -> Any {

    override fun invoke(realm: MutableRealm): Any {
        return when (mode) {
            // Durations are flattened into plain numbers: history as days, the refresh date and
            // interval as milliseconds, and the offset as minutes. For example, a 1-hour interval
            // is stored as 3600000.
            0 -> realm.copyToRealm(
                RealmEpgSource(
                    source.id,
                    source.name,
                    source.url.toString(),
                    source.history.toLong(kotlin.time.DurationUnit.DAYS),
                    source.playlistId,
                    source.lastRefreshDate.toEpochMilliseconds(),
                    source.refreshInterval.inWholeMilliseconds,
                    source.offset.inWholeMinutes,
                ),
                io.realm.kotlin.UpdatePolicy.ALL,
            ) as RealmEpgSource

            else -> realm.write()
        }
    }

    private fun MutableRealm.write() {
        when (mode) {
            1 -> {
                val epgProgramsToDelete =
                    query(RealmEpg::class, "source_id == $0", source.id).find()
                delete(epgProgramsToDelete)
            }

            2 -> {
                val epgSourceToDelete =
                    query(RealmEpgSource::class, "id == $0", source.id).find()
                // Unlink the removed source from every playlist before deleting it
                query(RealmPlaylist::class, "TRUEPREDICATE").find().forEach {
                    // Each playlist's id list is rebuilt without this source id. Playlists that
                    // never referenced the source get an equal list back.
                    it.epg_file_ids = it.epg_file_ids.filter { id -> id != source.id }.toRealmList()
                }
                delete(epgSourceToDelete)
            }

            else -> {
                // Programs that started before the history window are dropped
                val deletionDay = Clock.systemUTC().instant()
                    .minusMillis(source.history.inWholeMilliseconds).epochSecond
                // The cutoff is in epoch seconds. With a 3-day history and a current time of
                // 1,000,000 s, the cutoff is 1,000,000 − 259,200 = 740,800, so this source's
                // programs starting before 740,800 are removed.
                val epgProgramsToDelete = query(
                    RealmEpg::class,
                    "source_id == $0 && start_epoch_seconds < $1",
                    source.id, deletionDay,
                )
                delete(epgProgramsToDelete.find())
            }
        }
    }
}
