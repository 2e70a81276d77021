/*
 * Builds a sorted query for one category's movies minus the excluded ids. It also reads full maps
 * of movie details and user data. The movie query itself is returned without being run.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import app.movie.Identifier

internal class MoviesExcludingLoader(
    private val movieRepo: RealmMovieRepository,
    private val category: Identifier,
    private val excludedIds: List<String?>,
) {
    suspend fun load(): Triple<
        RealmQuery<RealmMovie>,
        Map<String, RealmMovieDetails>,
        Map<String, RealmMovieUserData>,
    > {
        val query = (movieRepo.getDatabase2() as RealmDatabases).dataDatabase
            .query(RealmMovie::class, "internal_category_id == $0", category.asQueryArg)
            .query("NOT (internal_id IN $0)", excludedIds)
            .sort("last_modification_date", Sort.DESCENDING)
        // Unlike the movie query, both maps are read right away: details are keyed by title and
        // user data by label, and the last duplicate wins.
        val details = (movieRepo.getDatabase2() as RealmDatabases).dataDatabase
            .query(RealmMovieDetails::class, "TRUEPREDICATE").find().associateBy { it.title }
        val userData = (movieRepo.getDatabase2() as RealmDatabases).dataDatabase
            .query(RealmMovieUserData::class, "TRUEPREDICATE").find().associateBy { it.label }
        return Triple(query, details, userData)
    }
}
