/*
 * What the local movie and series stores of this package share: the keys rows are stored under,
 * the row fields under the names the loaders use, the small merge helpers of the user-data writer,
 * and the reads and writes RealmMovieRepository runs (hidden ids, search by name, other sources of
 * a movie, TMDB titles matched to local movies).
 */
package app.catalog

import app.data.MovieSummary
import app.movie.Identifier
import app.movie.Movie
import app.movie.toInternalId
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeriesDetails
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.query.RealmResults

/** The key ("<playlistId>#<value>") the rows of this item are stored under. */
internal val Identifier.key: String
    get() = toInternalId()

/** The key as a query argument. */
internal val Identifier.asQueryArg: String
    get() = toInternalId()

internal fun Identifier.realmId(): String = toInternalId()

/** The first of two values that is there: a non-blank text or any other non-null value. */
internal fun <T> merge(preferred: T?, fallback: T?): T? =
    if (preferred == null || (preferred is String && preferred.isBlank())) fallback else preferred

/** The first non-null of two values. */
internal fun <T> firstNonNull(preferred: T?, fallback: T?): T? = preferred ?: fallback

/* Row fields under the names the loaders use. */

internal val RealmMovieUserData.label: String
    get() = internal_movie_id

internal val RealmMovieUserData.title: String
    get() = internal_movie_id

internal val RealmMovieUserData.internalMovieId: String
    get() = internal_movie_id

internal val RealmMovieDetails.internalMovieId: String
    get() = internal_movie_id

internal val RealmMovieDetails.movieId: String
    get() = internal_movie_id

/** Whether the playback was cleared (the fourth stored value). */
internal val RealmPlayback.isDeleted: Boolean
    get() = playing

/** The movie's category key. */
internal val RealmMovie.director: String
    get() = internal_category_id

/** Whether the category is hidden. */
internal val RealmCategoryUserData.isEnabled: Boolean
    get() = is_hidden

/* The TMDB additions of a series, under the names the user-data writer uses. */

internal var RealmSeriesDetails.logo: String?
    get() = third_text
    set(value) { third_text = value }

internal var RealmSeriesDetails.subtitle: String?
    get() = fourth_text
    set(value) { fourth_text = value }

internal var RealmSeriesDetails.network: String?
    get() = fifth_text
    set(value) { fifth_text = value }

internal var RealmSeriesDetails.language: String?
    get() = sixth_text
    set(value) { sixth_text = value }

internal var RealmSeriesDetails.genre: String?
    get() = seventh_text
    set(value) { seventh_text = value }

internal var RealmSeriesDetails.rating: Double?
    get() = decimal_value
    set(value) { decimal_value = value }

internal var RealmSeriesDetails.totalItems: Long?
    get() = first_optional_number
    set(value) { first_optional_number = value }

internal var RealmSeriesDetails.seasonId: Long?
    get() = tmdb_id
    set(value) { tmdb_id = value }

internal var RealmSeriesDetails.imageUrl: String?
    get() = tmdb_name
    set(value) { tmdb_name = value }

/* The databases of the movie store under the names its loaders use. */

internal fun RealmMovieRepository.getDatabase(): DatabaseProvider = database

internal fun RealmMovieRepository.getDatabase2(): DatabaseProvider = database

internal val RealmMovieRepository.dataDatabase: DatabaseProvider
    get() = database

private val RealmMovieRepository.data: Realm
    get() = (database as RealmDatabases).dataDatabase

/** Every movie with the details and user data stored for it, keyed by movie. */
internal fun RealmMovieRepository.loadAllMovieState():
    Triple<RealmResults<RealmMovie>, Map<String, RealmMovieDetails>, Map<String, RealmMovieUserData>> = Triple(
    data.query(RealmMovie::class, "TRUEPREDICATE").find(),
    data.query(RealmMovieDetails::class, "TRUEPREDICATE").find().associateBy { it.internal_movie_id },
    data.query(RealmMovieUserData::class, "TRUEPREDICATE").find().associateBy { it.internal_movie_id },
)

/** The movie [id], its details and user data. */
internal suspend fun RealmMovieRepository.loadMovieState(id: Identifier) = MovieDetailsLoader(this, id)()

/** The latest [limit] movies of category [id] with the details and user data of all movies. */
internal suspend fun RealmMovieRepository.loadPageState(id: Identifier, limit: Int) =
    MovieBundleLoader(this, id, limit).load()

/** The movies of category [id] but [hiddenIds], as a query, with details and user data. */
internal suspend fun RealmMovieRepository.loadVisibleState(id: Identifier, hiddenIds: List<String?>) =
    MoviesExcludingLoader(this, id, hiddenIds).load()

/** The movies being watched with their user data and details. */
internal fun RealmMovieRepository.loadRecentState() = MovieLoader(this).load()

/** The favourite movies with their user data and details. */
@Suppress("UNCHECKED_CAST")
internal suspend fun RealmMovieRepository.loadAllRowsState():
    Triple<RealmResults<RealmMovie>, Map<String, RealmMovieUserData>, Map<String, RealmMovieDetails>> {
    val (movies, userData, details) = FavoriteMoviesLoader(this)()
    return Triple(movies, userData as Map<String, RealmMovieUserData>, details as Map<String, RealmMovieDetails>)
}

/** The keys of the hidden categories. */
internal class HiddenCategoryIdsLoader(private val repository: RealmMovieRepository) {
    operator fun invoke(): List<String> = repository.data
        .query(RealmCategoryUserData::class, "is_hidden == true").find().map { it.internal_category_id }
}

/** The keys of the hidden movies. */
internal class HiddenMovieIdsLoader(private val repository: RealmMovieRepository) {
    operator fun invoke(): List<String> = repository.data
        .query(RealmMovieUserData::class, "is_hidden == true").find().map { it.internal_movie_id }
}

/**
 * The TMDB id of the first movie whose search name contains [query], outside the hidden categories
 * and movies; null when none has one.
 */
internal class MovieSearchQuery(
    private val repository: RealmMovieRepository,
    private val hiddenCategories: List<String>,
    private val hiddenMovies: List<String>,
    private val query: String,
) {
    operator fun invoke(): Long? = repository.data
        .query(
            RealmMovie::class,
            "fts_name CONTAINS[c] $0 && tmdb_id != nil && NOT (internal_category_id IN $1) && NOT (internal_id IN $2)",
            query, hiddenCategories, hiddenMovies,
        )
        .find()
        .firstNotNullOfOrNull { it.tmdb_id }
}

/** The TMDB titles of [items] that some local movie (or its details) carries the id of, in TMDB order. */
internal class WriteIndex(private val items: MutableMap<Long, MovieSummary>) : (MutableRealm) -> List<MovieSummary> {
    override fun invoke(realm: MutableRealm): List<MovieSummary> {
        val ids = items.keys.toList()
        val local = realm.query(RealmMovie::class, "tmdb_id IN $0", ids).find().mapNotNull { it.tmdb_id }.toSet() +
            realm.query(RealmMovieDetails::class, "tmdb_id IN $0", ids).find().mapNotNull { it.tmdb_id }.toSet()
        return items.values.filter { it.id in local }
    }
}

/**
 * The other sources of [movie]: movies with its TMDB id or its name, but the movie [id] itself,
 * hidden movies ([hidden], by key) and movies of hidden categories.
 */
internal class RefreshMovieWrite(
    private val movie: Movie,
    private val found: MutableList<RealmMovie>,
    private val hidden: Map<String, RealmMovieUserData>,
    private val id: Identifier,
) : (MutableRealm) -> List<Movie> {
    override fun invoke(realm: MutableRealm): List<Movie> =
        MovieSearchLoader(realm, movie, found, hidden.mapKeys { it.key as String? }, id).load()
}

/**
 * The write that clears the watch history of one content type: every playback of its channels,
 * movies or episodes is marked deleted ([kind] 5, the only one).
 */
internal class DatabaseWriteAction(
    private val type: app.movie.ContentType,
    private val kind: Int,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val cleared = { RealmPlayback(System.currentTimeMillis(), 0L, 0L, true) }
        when (type) {
            app.movie.ContentType.Live -> realm.query(fr.selleren.realmdb.tables.RealmChannelUserData::class, "TRUEPREDICATE").find()
                .forEach { if (it.playbackData != null) it.playbackData = cleared() }
            app.movie.ContentType.Movies -> realm.query(RealmMovieUserData::class, "TRUEPREDICATE").find()
                .forEach { if (it.playback != null) it.playback = cleared() }
            app.movie.ContentType.Series -> realm.query(fr.selleren.realmdb.tables.RealmEpisodeUserData::class, "TRUEPREDICATE").find()
                .forEach { if (it.playback != null) it.playback = cleared() }
            else -> Unit
        }
    }
}
