/*
 * The look-ups a resume link (`nextv://resume?...`, app.epg.flow.ResumeIntentHandler) makes: the
 * stored movie it names, or the stored episode with the series it belongs to.
 */
package app.load

import app.data.LocalRepo
import app.data.ProfileStore
import app.movie.Episode
import app.movie.Identifier
import app.movie.Movie
import app.movie.identifierOf
import app.movie.toEpisode
import app.movie.toInternalId
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import app.di.eagerInject
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import io.realm.kotlin.ext.query
import kotlinx.coroutines.withContext

/** How a stored item is read. */
enum class LoadMode {
    /** As the catalogue shows it, with its details and user data. */
    DEFAULT,
}

/** The stored movie [id], with its details and user data; a failure when it is not stored. */
@Suppress("UNUSED_PARAMETER")
suspend fun ProfileStore.loadWithFilter(id: Identifier, mode: LoadMode): Result<Movie> =
    runCatching { loadItems(id) }

/** The stored episode [id] of the series store, with its playback; a failure when it is not stored. */
suspend fun LocalRepo.fetchEpisode(id: Identifier): Result<Episode> = runCatching {
    withContext(databaseDispatcher) {
        val realm = (eagerInject<DatabaseProvider>() as RealmDatabases).dataDatabase
        val key = id.toInternalId()
        val episode = realm.query<RealmEpisode>("internal_id == $0", key).first().find()
            ?: throw NoSuchElementException("No stored episode $key")
        val userData = realm.query<RealmEpisodeUserData>("internal_id == $0", key).first().find()
        episode.toEpisode(identifierOf(episode.internalSeriesId), userData)
    }
}
