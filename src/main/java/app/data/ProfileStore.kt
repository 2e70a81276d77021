package app.data

import app.movie.CatalogChange
import app.movie.Identifier
import app.movie.Movie
import app.movie.ProviderAccount
import app.sync2.RealmPagedList

/*
 * The local movie store (app.catalog.RealmMovieRepository): the movies of an account, of a
 * category (a page at a time or paged), one movie, the history and favourites, the user's changes,
 * the provider and TMDB details, and the match of TMDB titles to local movies. Kotlin form of
 * ProfileStore.java, whose Continuation parameters Kotlin implementations cannot override as
 * suspend functions.
 */
interface ProfileStore : ContentSource2 {
    /** The visible movies of [account]. */
    suspend fun map(account: ProviderAccount): List<Movie>

    /** Reloads the movie [id] and what depends on it. */
    override suspend fun refresh(id: Identifier): List<Movie>

    /** The movie [id]. */
    override suspend fun loadItems(id: Identifier): Movie

    /** The movies of category [id], the latest first, at most [page] of them. */
    override suspend fun loadItemsPage(id: Identifier, page: Int): List<Movie>

    /** The visible movies of category [id], paged. */
    suspend fun pagedMovies(id: Identifier): RealmPagedList<Movie>

    /** Stores the movies [filter] reads for [account]; the number stored. */
    override suspend fun resolve(account: ProviderAccount, filter: TrackFilter): Int

    /** The TMDB titles among [items] that are movies of the library, in the order given. */
    suspend fun indexById(items: List<MovieSummary>): List<MovieSummary>

    /** The TMDB id of the first visible movie whose name matches [query]. */
    suspend fun resolveMovieId(query: String): Long?

    /** Movies watched for more than ten minutes, the last watched first. */
    suspend fun getLastUpdate(): List<Movie>

    /** The favourite movies. */
    suspend fun getAllMovies(): List<Movie>

    /** Stores the user's [change] of the movie [id]; the movie as it is now. */
    suspend fun saveMovieMeta(id: Identifier, change: CatalogChange): Movie

    /** Drops the stored details of the movie [id]. */
    suspend fun purchase(id: Identifier)

    /** Stores the provider details of [movie]; the movie as it is now. */
    suspend fun saveMovie(movie: Movie): Movie

    override suspend fun update(id: Identifier, change: CatalogChange): Any? = saveMovieMeta(id, change)

    override suspend fun save(item: Any?): Any? = saveMovie(item as Movie)

    override suspend fun loadPagedList(id: Identifier): RealmPagedList<*> = pagedMovies(id)
}
