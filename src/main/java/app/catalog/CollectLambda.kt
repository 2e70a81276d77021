package app.catalog

import app.movie.EpgSource
import app.sync.RealmWriteAction
import io.realm.kotlin.Realm

/**
 * Runs the write action for [sink] in a single Realm write transaction.
 */
class CollectLambda(
    private val sink: EpgSource,
) {
    suspend operator fun invoke(scope: Realm) {
        scope.write(RealmWriteAction(sink, 1))
    }
}
