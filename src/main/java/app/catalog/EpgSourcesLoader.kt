/*
 * Returns the EPG sources whose id is listed in the given playlist's songs.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmEpgSource
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.query.RealmResults

internal class EpgSourcesLoader(
    private val playlist: RealmPlaylist,
    private val repo: RealmChannelRepository,
) {
    suspend fun load(): RealmResults<RealmEpgSource> {
        // Copies the songs into a plain list, which is bound as the $0 argument of the IN query.
        val ids = playlist.epg_file_ids.toMutableList()
        return (repo.getDatabase5() as RealmDatabases).dataDatabase
            .query(RealmEpgSource::class, "id IN $0", ids).find()
    }
}
