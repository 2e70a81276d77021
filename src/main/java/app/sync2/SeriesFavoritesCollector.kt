package app.sync2

import app.content.ContentKind
import app.realm.RealmQueries
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmSeriesUserData
import kotlinx.datetime.Instant

class SeriesFavoritesCollector(
    private val repository: AuthRepository,
    private val kind: ContentKind
) {
    suspend fun collect(): List<SyncEntities.FavoriteContent> {
        val favorites = mutableListOf<SyncEntities.FavoriteContent>()
        val series = RealmQueries.query(
            fields = arrayOf(),
            index = 0,
            realm = repository.databases().realm,
            prototype = RealmSeriesUserData::class,
            predicate = "favorite_data != nil",
        )
        for (record in series) {
            // Records whose key can't be parsed or that have no favorite are skipped.
            val seriesId = AuthRepository.lookup(record.name()) ?: continue
            val favorite = record.favorite() ?: continue
            favorites.add(SyncEntities.FavoriteContent(seriesId.first, favorite.isFavorite(), Instant.fromEpochMilliseconds(favorite.favoriteId()), repository.type(kind), seriesId.second))
        }
        return favorites
    }
}
