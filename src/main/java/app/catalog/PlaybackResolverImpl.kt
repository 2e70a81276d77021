/*
 * Runs playback-related Realm writes and, only after a write succeeds, tells LibraryState's
 * playbackChanges which content type changed.
 */
package app.catalog

import app.di.eagerInject
import app.di.inject
import app.data.DetailsRepository
import app.data.LibraryState
import app.movie.ContentType
import app.movie.Identifier
import app.movie.toInternalId
import fr.selleren.realmdb.RealmDatabase

public class PlaybackResolverImpl : DetailsRepository {

    private val database: RealmDatabase by inject()

    override suspend fun deleteHistory(type: ContentType): Result<Unit> =
        runCatching {
            // runCatching turns a thrown write error into a failed Result, which skips onSuccess
            // and so sends no change notice.
            database.realm.writeBlocking(DatabaseWriteAction(type, 5))
        }.onSuccess {
            eagerInject<LibraryState>().playbackChanges.notifyChanged(type)
        }

    override suspend fun deletePlayback(contentKey: Identifier): Result<Unit> =
        runCatching {
            // Kind 0 replaces the episode's stored playback; the notice is always sent for Series.
            database.realm.writeBlocking(PlaybackWriteAction(contentKey, 0))
        }.onSuccess {
            eagerInject<LibraryState>().playbackChanges.notifyChanged(ContentType.Series)
        }
}
