package app.catalog

import di.eagerInject
import di.inject
import app.data.DetailsRepository
import helpers.DatabaseWriteAction
import app.movie.ContentType
import app.movie.Identifier
import sources.ChannelsSource
import storage.RealmDatabase

public class PlaybackResolverImpl : DetailsRepository {

    private val database: RealmDatabase by inject()

    override suspend fun deleteHistory(type: ContentType): Result<Unit> =
        runCatching {
            database.data.f(DatabaseWriteAction(type, 5))
        }.onSuccess {
            eagerInject<ChannelsSource>().changes.publish(type)
        }

    override suspend fun deletePlayback(contentKey: Identifier): Result<Unit> =
        runCatching {
            database.data.f(PlaybackWriteAction(contentKey, 0))
        }.onSuccess {
            eagerInject<ChannelsSource>().changes.publish(ContentType.Series)
        }
}
