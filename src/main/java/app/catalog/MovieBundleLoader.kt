/*
 * Loads the most recently modified movies of one category, along with lookup maps of all movie
 * details and all user data. The three results are returned as a Triple for the caller to join.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import app.movie.Identifier

internal class MovieBundleLoader(
    private val movieRepo: RealmMovieRepository,
    private val category: Identifier,
    private val limit: Int,
) {
    suspend fun load(): Triple<
        RealmResults<RealmMovie>,
        Map<String, RealmMovieDetails>,
        Map<String, RealmMovieUserData>,
    > {
        // Sorting happens before limit, so the newest movies are the ones kept; for example, limit
        // 20 yields the 20 latest by last_modification_date.
        val movies = (movieRepo.getDatabase2() as RealmDatabases).dataDatabase
            .query(RealmMovie::class, "internal_category_id == $0", category.asQueryArg)
            .sort("last_modification_date", Sort.DESCENDING)
            .limit(limit)
            .find()
        // Details are keyed by title and user data by label; if a key repeats, the last row read
        // is kept.
        val details = (movieRepo.getDatabase2() as RealmDatabases).dataDatabase
            .query(RealmMovieDetails::class, "TRUEPREDICATE").find().associateBy { it.title }
        val userData = (movieRepo.getDatabase2() as RealmDatabases).dataDatabase
            .query(RealmMovieUserData::class, "TRUEPREDICATE").find().associateBy { it.label }
        return Triple(movies, details, userData)
    }
}
