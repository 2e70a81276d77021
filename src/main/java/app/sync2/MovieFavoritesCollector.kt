/*
 * Collects favorites for movies by querying Realm for movie user-data records with favorite data
 * set and mapping each one to a SyncEntities.FavoriteContent. Every entry gets the type from
 * repository.type for the kind fixed at construction.
 */
package app.sync2

import app.movie.ContentType as ContentKind
import io.realm.kotlin.query.RealmResults
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmMovieUserData
import kotlinx.datetime.Instant

class MovieFavoritesCollector(
    private val repository: AuthRepository,
    private val kind: ContentKind
) {
    suspend fun collect(): List<SyncEntities.FavoriteContent> {
        val favorites = mutableListOf<SyncEntities.FavoriteContent>()
        // Only records with favorite_data set are returned. If none match, the method returns an
        // empty list.
        val movies = repository.databases().realm.query(RealmMovieUserData::class, "favorite_data != nil").find()
            for (movie in movies) {
                // Records whose key can't be parsed or that have no favorite are skipped.
                val movieId = AuthRepository.lookup(movie.title()) ?: continue
                val favorite = movie.favorite() ?: continue
                // lookup's pair gives the first and last fields, and favoriteId() becomes the
                // timestamp, read as epoch milliseconds.
                favorites.add(SyncEntities.FavoriteContent(movieId.first, favorite.isFavorite(), Instant.fromEpochMilliseconds(favorite.favoriteId()), repository.type(kind), movieId.second))
            }
        return favorites
    }
}
