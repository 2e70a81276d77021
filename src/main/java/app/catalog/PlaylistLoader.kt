/*
 * Loads every stored playlist and attaches the EPG sources whose id appears in that playlist's
 * tags.
 */
package app.catalog

import app.data.ChannelEpgQueryDao
import app.di.injection
import app.movie.Playlist
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class PlaylistLoader(private val dao: PlaylistRepo) {
    suspend fun load(scope: CoroutineScope): List<Playlist> {
        val playlists = dao.database.realm.query<RealmPlaylist>("TRUEPREDICATE").find()
        val epgRepository: ChannelEpgQueryDao = injection.direct.instance()
        val epgSources = epgRepository.findAll()
        // Every playlist filters the full source list, so the work grows with playlists times
        // sources.
        return playlists.map { playlistRealm ->
            Playlist.create(playlistRealm, epgSources.filter { playlistRealm.tags.contains(it.id) })
        }
    }
}
