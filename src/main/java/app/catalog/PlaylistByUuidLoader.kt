/*
 * Fetches one playlist by uuid and attaches the EPG sources whose ids appear in its songs, taken
 * from the injected EpgSourceRepository.
 */
package app.catalog

import app.sync.RealmDatabases
import app.di.injection
import app.catalog.EpgStore as EpgSourceRepository
import app.catalog.PlaylistRepo as RealmPlaylistRepo
import app.movie.ProviderAccount as PlaylistWithSongs
import fr.selleren.realmdb.tables.RealmPlaylist
import org.kodein.di.direct
import org.kodein.type.generic

internal class PlaylistByUuidLoader(
    private val repo: RealmPlaylistRepo,
    private val uuid: String,
) {
    suspend fun load(): PlaylistWithSongs {
        // The !! throws NullPointerException when no playlist has this uuid, so callers must pass
        // one that exists.
        val playlist = (repo.getDatabase3() as RealmDatabases).dataDatabase
            .query(RealmPlaylist::class, "uuid == $0", uuid)
            .first()
            .find()!!
        val sourceRepository = injection.direct.Instance(generic<EpgSourceRepository>(), null)
        // Keeps only the EPG sources linked to this playlist
        val sources = sourceRepository.getAll().filter { playlist.songs.contains(it.id) }
        return playlist.withSources(sources)
    }
}
