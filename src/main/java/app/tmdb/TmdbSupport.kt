/*
 * What the TMDB classes of this package share: image URLs and the choice of the best image (both
 * through the first commit's TmdbImages, the image server set by a setting), the
 * settings that gate extras, the loader of a movie's extras, and the named forms of the Java model
 * constructors (Actor, ActorDetails, ExternalData, Visual, Description, SearchResult) that the
 * Kotlin callers build with named arguments.
 */
package app.tmdb

import android.content.Context
import android.content.SharedPreferences
import app.data.Actor
import app.data.ActorDetails
import app.data.ExternalData
import app.data.MovieSummary
import app.di.eagerInject
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.Visual
import app.movie.VodName
import app.movie.toInternalId
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import java.text.Normalizer
import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonArray

/** The size names of TMDB images (ImageSize under the name some callers use). */
typealias ImageSizeType = ImageSize

/** The TMDB request builder of a movie, a movie's images or a person (kinds as TmdbUrlBuilder). */
internal typealias MovieUrlBlock = TmdbUrlBuilder

/** Where TMDB images are served; the setting "ipflix.tmdb.images.url" points them elsewhere. */
internal const val IMAGES_PROPERTY = "ipflix.tmdb.images.url"

/** The TMDB image server the first commit's TmdbImages.buildImageUrl names. */
private const val TMDB_IMAGES = "https://image.tmdb.org/t/p"

/**
 * The URL of the TMDB image [path] in [quality], as the first commit's TmdbImages.buildImageUrl
 * builds it; null for a blank path. The setting [IMAGES_PROPERTY] then takes the TMDB server's place.
 */
fun buildImageUrl(path: String, quality: ImageSize): String? {
    val url = TmdbImages.buildImageUrl(path, quality) ?: return null
    val base = System.getProperty(IMAGES_PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: return url
    return base + url.removePrefix(TMDB_IMAGES)
}

/** `path.buildImageUrl(size)`: the URL of this TMDB image path. */
@JvmName("imageUrlOf")
fun String.buildImageUrl(quality: ImageSize): String? = buildImageUrl(this, quality)

/**
 * The file_path of the image whose iso_639_1 language [rankFor] ranks highest (the first one on a
 * tie); null when there is no image (the first commit's TmdbImages.pickBestPosterPath).
 */
internal fun JsonArray?.pickBestPosterPath(rankFor: LocaleRanker): String? = TmdbImages.pickBestPosterPath(this, rankFor)

/** A title for comparisons: accents dropped, lower case, letters and digits only. */
fun normalizeTitle(title: String?): String =
    Normalizer.normalize(title.orEmpty(), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .lowercase()
        .filter { it.isLetterOrDigit() }

/** The id of the built-in demo playlist, whose items are not looked up on TMDB. */
const val DEMO_PLAYLIST_ID = "demo"

/** Whether the item belongs to the demo playlist. */
fun Identifier.isDemoMode(): Boolean = id == DEMO_PLAYLIST_ID

/** The text an identifier is shown by in messages. */
internal val Identifier.name: String
    get() = toInternalId()

/** The name as the provider gave it. */
val VodName.rawName: String
    get() = providerName

/** The same provider name with the title TMDB gives. */
fun withCleanName(name: VodName, cleanName: String): VodName = VodName(name.providerName, cleanName)

/** Logs a failure that is not passed on. */
internal fun reportError(error: Throwable) {
    error.printStackTrace()
}

/** Which TMDB extras are fetched for the details page. */
class Settings(private val preferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))

    /** One on/off setting, on unless turned off. */
    class Flag(private val preferences: SharedPreferences, private val key: String) {
        fun get(): Boolean = preferences.getBoolean(key, true)

        fun set(value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

    fun fetchActors(): Flag = Flag(preferences, "tmdb_fetch_actors")

    fun fetchRecommendations(): Flag = Flag(preferences, "tmdb_fetch_recommendations")

    fun fetchSimilar(): Flag = Flag(preferences, "tmdb_fetch_similar")

    companion object {
        const val FILE_NAME = "settings"
    }
}

/** Loads the extras (recommendations, similar movies, cast) of a movie for the details page. */
class Navigator(private val settings: Lazy<Settings>) {

    constructor() : this(lazy { Settings(eagerInject<Context>()) })

    suspend fun loadExternalData(identifier: Identifier, repo: MovieRepo): ExternalData {
        val loader = ExternalDataLoader2(identifier, repo, settings)
        return kotlinx.coroutines.coroutineScope { with(loader) { load() } }
    }
}

/** The TMDB requests of one movie. */
class RequestBuilder(private val client: HttpClient) {
    private var movieId: Long = 0

    /** The movie [id] with its recommendations, similar titles and credits. */
    fun details(id: Long): RequestBuilder = apply { movieId = id }

    suspend fun asCallResult(): HttpResponse = client.get { url(TmdbUrlBuilder(movieId, this, 3)) }
}

/** Actor under the names the TMDB readers give its fields. */
fun Actor(
    name: String,
    birthdate: LocalDate?,
    deathdate: LocalDate?,
    tmdbId: Long,
    bio: String?,
    photoUrl: String?,
    knownFor: String?,
): Actor = Actor(name as String?, birthdate, deathdate, tmdbId, bio, photoUrl, knownFor)

/** A cast member of a movie: [role] is the character played; no filmography id is kept. */
@JvmName("castMember")
fun Actor(
    name: String,
    birthDate: LocalDate?,
    deathDate: LocalDate?,
    tmdbId: Long,
    filmographyId: Long?,
    picture: String?,
    role: String?,
): Actor = Actor(name as String?, birthDate, deathDate, tmdbId, null as String?, picture, role)

fun ActorDetails(actor: Actor, movieRoles: List<MovieSummary>, tvRoles: List<MovieSummary>): ActorDetails =
    ActorDetails(actor, movieRoles as List<*>?, tvRoles as List<*>?)

fun ExternalData(recommendations: List<MovieSummary>, similarMovies: List<MovieSummary>, actors: List<Actor>): ExternalData =
    ExternalData(recommendations as List<*>?, similarMovies as List<*>?, actors as List<*>?)

fun Visual(poster: String?, backdrop: String?, clearLogo: String?): Visual = Visual(poster as String?, backdrop, clearLogo as String?)

fun Description(tagline: String?, overview: String?): Description = Description(tagline as String?, overview as String?)

fun SearchResult(resultId: Int, title: String, originalTitle: String, releaseDate: String): SearchResult =
    SearchResult(resultId, title as String?, originalTitle, releaseDate)

/** The same movie with the fields TMDB gives replaced. */
fun Movie.copy(
    tmdbId: Long? = this.tmdbId,
    name: VodName = this.name,
    description: Description = this.description,
    duration: Duration? = this.duration,
    releaseDate: LocalDate? = this.releaseDate,
    ratingTenBased: Double? = this.ratingTenBased,
    visual: Visual = this.visual,
    lastModificationDate: Instant = this.lastModificationDate,
): Movie = Movie(
    identifier, category, tmdbId, name, favoriteStatus, visibility, duration, ratingTenBased, releaseDate,
    visual, description, lastModificationDate, extensions, playback, hasDetails, badMetaData, youtubeTrailer,
)
