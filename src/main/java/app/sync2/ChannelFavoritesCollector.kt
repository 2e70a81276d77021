package app.sync2

import app.content.ContentKind
import app.realm.RealmQueries
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmChannelUserData
import kotlinx.datetime.Instant

class ChannelFavoritesCollector(
    private val repository: AuthRepository,
    private val kind: ContentKind
) {
    suspend fun collect(): List<SyncEntities.FavoriteContent> {
        val favorites = mutableListOf<SyncEntities.FavoriteContent>()
        val channels = RealmQueries.query(
            fields = arrayOf(),
            index = 0,
            realm = repository.databases().realm,
            prototype = RealmChannelUserData::class,
            predicate = "favorite_data != nil",
        )
        for (channel in channels) {
            // Records whose key can't be parsed or that have no favorite are skipped.
            val channelId = AuthRepository.lookup(channel.name()) ?: continue
            val favorite = channel.favorite() ?: continue
            favorites.add(SyncEntities.FavoriteContent(channelId.first, favorite.isFavorite(), Instant.fromEpochMilliseconds(favorite.favoriteId()), repository.type(kind), channelId.second))
        }
        return favorites
    }
}
