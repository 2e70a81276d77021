/*
 * Searches stored movies that match a query movie by tmdb id and by name, appending every hit to
 * the caller's list and then returning converted movies. Results are unique by title and leave out
 * watched movies, a title equal to the category's internal id, and movies whose director names an
 * enabled category.
 */
package app.catalog

import app.movie.Checks
import app.movie.Movie
import app.movie.Identifier
import app.settings.actions.FilterNames
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import app.json.Lists
import kotlin.collections.toList
import io.realm.kotlin.TypedRealm as SyncRepository

class MovieSearchLoader(
    private val realm: SyncRepository,
    private val query: Movie,
    private val movies: MutableList<RealmMovie>,
    private val userDataByTitle: Map<String?, RealmMovieUserData>,
    private val categoryKey: Identifier,
) {
    fun load(): List<Movie> {
        // Only runs when the query has a tmdb id.
        query.tmdbId?.let { tmdbId ->
            movies.addAll(
                realm.query(
                    RealmMovie::class,
                    "tmdb_id != nil && tmdb_id == $0",
                    tmdbId,
                ).find(),
            )
            // Details rows with that tmdb id supply title values, which are then matched against
            // movie internal_id.
            movies.addAll(
                realm.query(
                    RealmMovieDetails::class,
                    "tmdb_id != nil && tmdb_id == $0",
                    query.tmdbId,
                ).find().map { it.title }.let { titles ->
                    realm.query(
                        RealmMovie::class,
                        "internal_id in $0",
                        titles.toList(),
                    ).find()
                },
            )
        }

        // The name search always runs, with a like pattern built from both the clean name and the
        // provider name.
        query.name.let {
            realm.query(
                RealmMovie::class,
                "fts_name LIKE $0 or fts_name LIKE $1",
                Lists.likePattern(it.cleanName),
                Lists.likePattern(it.providerName),
            ).find()
        }.also { movies.addAll(it) }

        val categoryStates =
            realm.query(
                RealmCategoryUserData::class,
                "TRUEPREDICATE",
            ).find().associateBy { it.label }

        // distinctBy keeps the first movie per title, so entries already in the caller's list come
        // first, then tmdb hits, then name hits.
        return movies
            .distinctBy { it.title }
            .map { movie ->
                val isFiltered =
                    userDataByTitle[movie.title]?.watched == true ||
                        movie.title == FilterNames.toInternalId(categoryKey) ||
                        categoryStates[movie.director]?.isEnabled == true

                // Filtered movies become null and are dropped by filterNotNull.
                if (isFiltered) {
                    null
                } else {
                    Checks.toMovie(movie, null, null)
                }
            }
            .filterNotNull()
    }
}
