package app.sync

import app.movie.EpgSource
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource
import fr.selleren.realmdb.tables.RealmPlaylist
import ie.e0_2
import ie.x2_2
import java.time.Clock

class RealmWriteAction(
    private val source: EpgSource,
    private val mode: Int,
) : (e0_2) -> Any {

    override fun invoke(realm: e0_2): Any {
        return when (mode) {
            0 -> (realm as x2_2).n(
                RealmEpgSource(
                    id = source.id,
                    name = source.name,
                    url = source.url.i,
                    history = wh.b_2.t(source.history, wh.d_2.DAYS),
                    source.playlistId,
                    source.lastRefreshDate.e(),
                    wh.b_2.h(source.refreshInterval),
                    wh.b_2.i(source.offset),
                ),
                ge.e_2.ALL,
            ) as RealmEpgSource

            else -> realm.write()
        }
    }

    private fun e0_2.write() {
        when (mode) {
            1 -> {
                val writer = this as x2_2
                val epgProgramsToDelete =
                    writer.q(RealmEpg::class, "source_id == $0", source.id)
                writer.o(epgProgramsToDelete)
            }

            2 -> {
                val writer = this as x2_2
                val epgSourceToDelete =
                    writer.q(RealmEpgSource::class, "id == $0", source.id)
                // Unlink the removed source from every playlist before deleting it
                writer.q(RealmPlaylist::class, "TRUEPREDICATE").b().forEach {
                    it.songs = r7.a_2.o1(it.songs.filter { id -> id != source.id })
                }
                writer.o(epgSourceToDelete)
            }

            else -> {
                val writer = this as x2_2
                // Programs that started before the history window are dropped
                val deletionDay = hi.d_2(Clock.systemUTC().instant())
                    .d(wh.b_2.w(source.history)).a.epochSecond
                val epgProgramsToDelete = writer.q(
                    RealmEpg::class,
                    "source_id == $0 && start_epoch_seconds < $1",
                    source.id, deletionDay,
                )
                writer.o(epgProgramsToDelete)
            }
        }
    }
}
