/*
 * Finds user data records marked favorite. It then uses their title values as ids to fetch the
 * matching movies and movie details, and returns both alongside the user data keyed by title.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults

/** Loads the favorite [RealmMovie]s together with their [RealmMovieUserData] and [RealmMovieDetails]. */
class FavoriteMoviesLoader(private val repository: RealmMovieRepository) {
    suspend operator fun invoke(): Triple<RealmResults<RealmMovie>, Map<*, RealmMovieUserData>, Map<*, RealmMovieDetails>> {
        val favorites = repository.database.dataDatabase.query<RealmMovieUserData>(
            "favorite_data != nil && favorite_data.is_favorite == true"
        ).find()
        // These title values are the id list for both queries below, compared against internal_id
        // and internal_movie_id.
        val storedIds = favorites.map { it.title }
        val movies = repository.database.dataDatabase.query<RealmMovie>(
            "internal_id IN $0", storedIds
        ).find()
        // associateBy keeps the last record for each title when titles repeat.
        val usersMap = favorites.associateBy { it.title }
        val detailsMap = repository.database.dataDatabase.query<RealmMovieDetails>(
            "internal_movie_id IN $0", storedIds
        ).find().associateBy { it.movieId }
        return Triple(movies, usersMap, detailsMap)
    }
}
