/*
 * Queries the Realm database for channel user-data records that carry favorite data and converts
 * each one into a SyncEntities.FavoriteContent. Every entry is tagged with the type that
 * repository.type derives from the kind given to the constructor.
 */
package app.sync2

import app.movie.ContentType as ContentKind
import io.realm.kotlin.query.RealmResults
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmChannelUserData
import kotlinx.datetime.Instant

class ChannelFavoritesCollector(
    private val repository: AuthRepository,
    private val kind: ContentKind
) {
    suspend fun collect(): List<SyncEntities.FavoriteContent> {
        val favorites = mutableListOf<SyncEntities.FavoriteContent>()
        // The filter leaves out records whose favorite_data is unset, so the loop only visits
        // candidates. If nothing matches, the method returns an empty list.
        val channels = repository.databases().realm.query(RealmChannelUserData::class, "favorite_data != nil").find()
        for (channel in channels) {
            // Records whose key can't be parsed or that have no favorite are skipped.
            val channelId = AuthRepository.lookup(channel.name()) ?: continue
            val favorite = channel.favorite() ?: continue
            // The pair from lookup fills the first and last fields. favoriteId() is read as epoch
            // milliseconds for the Instant.
            favorites.add(SyncEntities.FavoriteContent(channelId.first, favorite.isFavorite(), Instant.fromEpochMilliseconds(favorite.favoriteId()), repository.type(kind), channelId.second))
        }
        return favorites
    }
}
