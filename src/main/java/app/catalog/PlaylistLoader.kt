/*
 * Loads every stored playlist and attaches the EPG sources whose id appears in that playlist's
 * tags.
 */
package app.catalog

import app.catalog.EpgStore as ChannelEpgQueryDao
import app.di.injection
import app.movie.ProviderAccount as Playlist
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class PlaylistLoader(private val dao: PlaylistRepo) {
    suspend fun load(scope: CoroutineScope): List<Playlist> {
        val playlists = dao.getDatabase().dataDatabase.query<RealmPlaylist>("TRUEPREDICATE").find()
        val epgRepository: ChannelEpgQueryDao = injection.direct.instance()
        val epgSources = epgRepository.findAll()
        // Every playlist filters the full source list, so the work grows with playlists times
        // sources.
        return playlists.map { playlistRealm ->
            playlistRealm.withSources(epgSources.filter { playlistRealm.tags.contains(it.id) })
        }
    }
}
