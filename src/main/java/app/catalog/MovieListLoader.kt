/*
 * Loads the twenty most recently modified movies that are outside hidden categories, together with
 * their details and user data indexed by title. All three are returned as a Triple typed Any?.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.query.Sort

class MovieListLoader(private val repository: RealmMovieRepository) {

    suspend fun load(): Any? {
        val db = repository.database as RealmDatabases

        // Labels of hidden categories are compared against each movie's internal_category_id to
        // leave those movies out.
        val hiddenCategoryNames = db.dataDatabase
            .query(RealmCategoryUserData::class, "is_hidden = true")
            .find()
            .map { it.label }

        val movies = db.dataDatabase
            .query(
                RealmMovie::class,
                "NOT (internal_category_id IN $0)",
                hiddenCategoryNames
            )
            .sort("last_modification_date", Sort.DESCENDING)
            .limit(20)
            .find()

        // Details and user data are queried by these titles and indexed by their own title, so a
        // movie without such a record simply has no map entry.
        val movieNames = movies.map(RealmMovie::title)

        val details = db.dataDatabase
            .query(RealmMovieDetails::class, "internal_movie_id IN $0", movieNames)
            .find()
            .associateBy(RealmMovieDetails::title)

        val userData = db.dataDatabase
            .query(RealmMovieUserData::class, "internal_movie_id IN $0", movieNames)
            .find()
            .associateBy(RealmMovieUserData::title)

        return Triple(movies, details, userData)
    }
}
