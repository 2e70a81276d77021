package app.catalog

import app.movie.Checks
import app.movie.Movie
import app.movie.Identifier
import app.settings.actions.FilterNames
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import h2.Lists
import ze.R1
import ge.SyncRepository

class MovieSearchLoader(
    private val realm: SyncRepository,
    private val query: Movie,
    private val movies: MutableList<RealmMovie>,
    private val userDataByTitle: Map<String?, RealmMovieUserData>,
    private val categoryKey: Identifier,
) {
    fun load(): List<Movie> {
        query.tmdbId?.let { tmdbId ->
            movies.addAll(
                realm.e(
                    RealmMovie::class,
                    "tmdb_id != nil && tmdb_id == $0",
                    tmdbId,
                ).b(),
            )
            movies.addAll(
                realm.e(
                    RealmMovieDetails::class,
                    "tmdb_id != nil && tmdb_id == $0",
                    query.tmdbId,
                ).b().map { it.title }.let { titles ->
                    realm.e(
                        RealmMovie::class,
                        "internal_id in $0",
                        titles.R1(),
                    ).b()
                },
            )
        }

        query.name.let {
            realm.e(
                RealmMovie::class,
                "fts_name LIKE $0 or fts_name LIKE $1",
                Lists.likePattern(it.cleanName),
                Lists.likePattern(it.providerName),
            ).b()
        }.also { movies.addAll(it) }

        val categoryStates =
            realm.e(
                RealmCategoryUserData::class,
                "TRUEPREDICATE",
            ).b().associateBy { it.label }

        return movies
            .distinctBy { it.title }
            .map { movie ->
                val isFiltered =
                    userDataByTitle[movie.title]?.watched == true ||
                        movie.title == FilterNames.toInternalId(categoryKey) ||
                        categoryStates[movie.director]?.isEnabled == true

                if (isFiltered) {
                    null
                } else {
                    Checks.toMovie(movie, null, null)
                }
            }
            .filterNotNull()
    }
}
