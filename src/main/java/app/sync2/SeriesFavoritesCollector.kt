/*
 * Gathers favorited series by querying Realm for series user-data records whose favorite data is
 * set and turning each one into a SyncEntities.FavoriteContent. All entries share the type that
 * repository.type maps from the constructor's kind.
 */
package app.sync2

import app.movie.ContentType as ContentKind
import io.realm.kotlin.query.RealmResults
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmSeriesUserData
import kotlinx.datetime.Instant

class SeriesFavoritesCollector(
    private val repository: AuthRepository,
    private val kind: ContentKind
) {
    suspend fun collect(): List<SyncEntities.FavoriteContent> {
        val favorites = mutableListOf<SyncEntities.FavoriteContent>()
        // Only records with favorite_data set are returned. No matches means an empty list.
        val series = repository.databases().realm.query(RealmSeriesUserData::class, "favorite_data != nil").find()
        for (record in series) {
            // Records whose key can't be parsed or that have no favorite are skipped.
            val seriesId = AuthRepository.lookup(record.name()) ?: continue
            val favorite = record.favorite() ?: continue
            // The first and second values of the looked-up pair become the id and the last
            // argument. favoriteId() is treated as epoch milliseconds.
            favorites.add(SyncEntities.FavoriteContent(seriesId.first, favorite.isFavorite(), Instant.fromEpochMilliseconds(favorite.favoriteId()), repository.type(kind), seriesId.second))
        }
        return favorites
    }
}
