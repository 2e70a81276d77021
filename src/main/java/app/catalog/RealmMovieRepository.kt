/*
 * Serves movies for a profile store from the Realm data database, reached by casting the injected
 * provider to RealmDatabases (the cast throws if another provider is bound). Read methods load
 * movie rows plus per-title detail and user-data maps on the IO dispatcher, then join them by
 * title through toMovie. Write methods pass writer objects to write or suspendWrite. saveMovieMeta
 * and saveMovie reload the movie through loadItems after writing, so callers get what was stored.
 */
package app.catalog

import app.data.MovieSummary
import app.data.ProfileStore
import app.data.TrackFilter
import app.movie.CatalogChange
import app.movie.Identifier
import app.movie.Movie
import app.movie.ProviderAccount
import app.movie.toMovie
import io.realm.kotlin.UpdatePolicy
import app.movie.toInternalId
import app.storage.suspendWrite
import app.di.inject
import kotlinx.coroutines.Dispatchers as AppDispatchers
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import app.sync2.RealmPagedList
import kotlin.jvm.internal.Ref
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlin.time.Duration.Companion.minutes

class RealmMovieRepository : ProfileStore {

    val database by inject<DatabaseProvider>()

    override suspend fun map(account: ProviderAccount): List<Movie> {
        // The two maps are keyed by title and joined to each row below.
        val (movies, details, savedData) = withContext(AppDispatchers.IO) { loadAllMovieState() }

        return movies.mapNotNull { realmMovie ->
            // Only the movies of [account]: internal ids are "<playlistId>#<value>".
            if (!realmMovie.internal_id.startsWith(account.id + "#")) return@mapNotNull null
            val userData = savedData[realmMovie.title]
            // A movie with no user-data row is kept, because null is not equal to true.
            if (userData?.is_hidden == true) return@mapNotNull null
            realmMovie.toMovie(userData, details[realmMovie.title])
        }
    }

    override suspend fun refresh(id: Identifier): List<Movie> {
        val movie = loadItems(id)
        // Hidden user-data rows are keyed by title and handed to RefreshMovieWrite with an empty
        // list; suspendWrite's result is returned as is.
        val hidden = (database as RealmDatabases).dataDatabase
            .query(RealmMovieUserData::class, "is_hidden == true")
            .find()
            .associateBy { it.title }
        return (database as RealmDatabases).dataDatabase.suspendWrite(RefreshMovieWrite(movie, mutableListOf(), hidden, id))
    }

    override suspend fun loadItems(id: Identifier): Movie {
        val (movie, details, metadata) = withContext(AppDispatchers.IO) { loadMovieState(id) }
        return movie.toMovie(metadata, details)
    }

    override suspend fun loadItemsPage(id: Identifier, page: Int): List<Movie> {
        val (movies, activities, categories) = withContext(AppDispatchers.IO) { loadPageState(id, page) }
        return movies.map { it.toMovie(categories[it.title], activities[it.title]) }
    }

    override suspend fun pagedMovies(id: Identifier): RealmPagedList<Movie> {
        // This query runs on the caller's dispatcher; only loadVisibleState is moved to IO.
        val hiddenIds = (database as RealmDatabases).dataDatabase
            .query(RealmMovieUserData::class, "is_hidden == true")
            .find()
            .map { it.title }
        val (movies, details, userData) = withContext(AppDispatchers.IO) { loadVisibleState(id, hiddenIds) }
        // Rows are converted by the lambda passed to RealmPagedList, not up front.
        return RealmPagedList(movies) { movie -> movie.toMovie(userData[movie.title], details[movie.title]) }
    }

    override suspend fun resolve(account: ProviderAccount, filter: TrackFilter): Int {
        // The same IntRef goes to every batch's ContentWriter, so the count returned is whatever
        // the writers leave in it; if parse emits no batch it stays 0.
        val result = Ref.IntRef()
        filter.parse().collect { batch -> (database as RealmDatabases).dataDatabase.write(ContentWriter(batch, result, 0)) }
        return result.element
    }

    override suspend fun indexById(items: List<MovieSummary>): List<MovieSummary> {
        // associateBy keeps the last item for a duplicate id, so earlier duplicates are dropped
        // before the write.
        return (database as RealmDatabases).dataDatabase.suspendWrite(WriteIndex(items.associateBy { it.id }.toMutableMap()))
    }

    override suspend fun resolveMovieId(query: String): Long? {
        // The three loads run one after another; the hidden sets must exist before the search
        // receives them.
        val hiddenCategories = withContext(AppDispatchers.IO) { HiddenCategoryIdsLoader(this@RealmMovieRepository).invoke() }
        val hiddenMovies = withContext(AppDispatchers.IO) { HiddenMovieIdsLoader(this@RealmMovieRepository).invoke() }
        return withContext(AppDispatchers.IO) { MovieSearchQuery(this@RealmMovieRepository, hiddenCategories, hiddenMovies, query).invoke() }
    }

    override suspend fun getLastUpdate(): List<Movie> {
        val (movies, activities, categories) = withContext(AppDispatchers.IO) { loadRecentState() }
        return movies
            .map { it.toMovie(activities[it.title], categories[it.title]) }
            .filter { it.playback != null && it.playback!!.position > 10.minutes }
            .sortedByDescending { it.playback!!.position }
    }

    override suspend fun getAllMovies(): List<Movie> {
        val (movies, activities, categories) = withContext(AppDispatchers.IO) { loadAllRowsState() }
        return movies.map { it.toMovie(activities[it.title], categories[it.title]) }
    }

    override suspend fun saveMovieMeta(id: Identifier, change: CatalogChange): Movie {
        (database as RealmDatabases).dataDatabase.write(UserDataWriter(id, change, 2))
        return loadItems(id)
    }

    override suspend fun purchase(id: Identifier) {
        (database as RealmDatabases).dataDatabase.write(PlaybackWriteAction(id, 1))
    }

    override suspend fun saveMovie(movie: Movie): Movie {
        val db = (database as RealmDatabases).dataDatabase
        val key = movie.identifier.toInternalId()
        // Only the stored adult value is kept from an existing row; with no match, find returns
        // null and adult is written as null.
        val existingDetails = db.query(RealmMovieDetails::class, "internal_movie_id == $0", key).first().find()

        val name = movie.name
        val content = name.providerName
        val host = name.cleanName
        val createdAt = Clock.System.now().toEpochMilliseconds()
        val visual = movie.visual
        val backdrop = visual.backdrop
        val cover = visual.cover
        val logo = visual.logo
        // Midnight UTC of the release date, e.g. 1970-01-02 gives 86400000.
        val releaseMillis = movie.releaseDate?.let { it.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds() }
        val duration = movie.duration
        val desc = movie.description
        val title = desc.longText
        val authors = desc.shortText
        val youtubeTrailer = movie.youtubeTrailer
        val tmdbId = movie.tmdbId
        val existingAdult = existingDetails?.adult
        // A second clock read, so it can differ slightly from createdAt.
        val updatedAt = Clock.System.now().toEpochMilliseconds()

        // Values go to columns by position, not by name: runtime gets createdAt, budget the
        // release millis, revenue the duration and popularity updatedAt.
        val details = RealmMovieDetails().apply {
            this.title = key
            this.tmdbId = tmdbId
            overview = content
            posterPath = host
            runtime = createdAt
            backdropPath = backdrop
            homepage = cover
            imdbId = logo
            rating = movie.ratingTenBased
            budget = releaseMillis
            // A missing duration leaves revenue null.
            revenue = duration?.let { it.inWholeMilliseconds }
            tagline = title
            status = authors
            originalLanguage = youtubeTrailer
            adult = existingAdult
            popularity = updatedAt
        }

        // With UpdatePolicy.ALL, an object with the same primary key is overwritten instead of
        // raising an error.
        db.write { copyToRealm(details, UpdatePolicy.ALL) }

        return loadItems(movie.identifier)
    }
}
