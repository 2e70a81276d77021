/*
 * Builds movie records by merging a locally stored movie with details and artwork fetched over
 * HTTP. findById loads the local entry and takes its stored id, or else asks findBestMatch, which
 * searches by name and picks one result by title or year. It then fetches a details document and
 * an images document and folds both into a copy of the local movie. The HTTP client and the other
 * collaborators come from inject(), and the stores are resolved inside each call rather than held
 * as fields.
 */
package app.tmdb

import app.di.inject
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.yield
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.ProviderAccount
import app.movie.Visual
import app.movie.VodName
import app.data.AppPreferences
import app.data.ExternalData
import app.data.ProfileStore as MovieRepository
import app.tmdb.Navigator
import app.tmdb.normalizeTitle
import app.tmdb.isDemoMode
import java.io.File
import java.util.Locale
import kotlin.time.Duration.Companion.minutes

class MovieRepo : AppPreferences {

    /**
     * Resolved lazily by the delegate on first access, then shared by every request this class
     * makes.
     */
    val client: HttpClient by inject()

    override suspend fun findById(identifier: Identifier): Movie {

        // Demo identifiers are rejected before any store or network access, so callers get a
        // NullPointerException instead of a movie.
        if (identifier.isDemoMode()) {
            throw NullPointerException("Demo mode")
        }

        // The JVM default locale feeds each LocaleRanker, so the chosen images depend on it.
        val language = Locale.getDefault()

        val localRepo: MovieRepository by inject()
        val localMovie = localRepo.loadItems(identifier)

        // A stored id wins, then a search match; when neither exists the call fails with an
        // IllegalStateException naming the movie.
        val tmdbMovieId: Long = localMovie.tmdbId
            ?: findBestMatch(localMovie)?.resultId?.toLong()
            ?: throw IllegalStateException("Cannot find ${localMovie.name.cleanName} in TMDB")

        // yield throws CancellationException if this coroutine was cancelled, so a cancelled
        // lookup stops before either network request.
        yield()

        // The two requests run one after the other, and the details body is read only after the
        // images are parsed.
        val responseDetails: HttpResponse = client.get {
            url(MovieUrlBlock(tmdbMovieId, this, 1))
        }
        val responseImages: HttpResponse = client.get {
            url(MovieUrlBlock(tmdbMovieId, this, 2))
        }
        val content = responseImages.body<String>()
        val rootObject: JsonObject = Json.parseToJsonElement(content).jsonObject

        val posterJson: JsonArray? = rootObject["posters"]?.jsonArray
        // The same picker serves posters, logos and backdrops, with only the ranker's first
        // argument changing. A missing array is passed on as null.
        val posterPath = posterJson.pickBestPosterPath(LocaleRanker(1, language))

        val logosJson: JsonArray? = rootObject["logos"]?.jsonArray
        val logoJson = logosJson.pickBestPosterPath(LocaleRanker(2, language))

        val backdropsJson: JsonArray? = rootObject["backdrops"]?.jsonArray
        val backdropPath = backdropsJson.pickBestPosterPath(LocaleRanker(0, language))

        // A URL is built only when a path was picked, so an image kind with no entries stays null
        // in Visual.
        val visual = Visual(
            poster = posterPath?.let { path ->
                buildImageUrl(path, ImageSize.PosterNormal)
            },
            backdrop = backdropPath?.let { path ->
                buildImageUrl(path, ImageSize.BackdropNormal)
            },
            clearLogo = logoJson?.let { path ->
                buildImageUrl(path, ImageSize.Original)
            }
        )

        val content2 = responseDetails.body<String>()
        val details: JsonObject = Json.parseToJsonElement(content2).jsonObject

        // getValue throws if title is absent, while other missing fields become null. An empty
        // release_date counts as none, and a runtime of 125 becomes 125.minutes, that is 2h 5m.
        return localMovie.copy(
            tmdbId = tmdbMovieId,
            name = withCleanName(
                name = localMovie.name,
                cleanName = details.getValue("title").jsonPrimitive.content,
            ),
            description = Description(
                tagline = details["tagline"]?.jsonPrimitive?.contentOrNull,
                overview = details["overview"]?.jsonPrimitive?.contentOrNull,
            ),
            duration = details["runtime"]?.let { runtime ->
                runtime.jsonPrimitive.content.toLongOrNull()?.minutes
            },
            releaseDate = details["release_date"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotEmpty() }?.let { date ->
                LocalDate.parse(date)
            },
            ratingTenBased = details["vote_average"]?.let { vote ->
                vote.jsonPrimitive.content.toDouble()
            },
            visual = visual,

            )
    }

    override suspend fun findExternalData(identifier: Identifier): ExternalData {
        if (identifier.isDemoMode()) {
            // Demo identifiers get three empty lists without any network access.
            return ExternalData(emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        }
        val preferences: Navigator by inject()
        return coroutineScope {
            // Loading is handed to the injected Navigator with this repository as its source, and
            // coroutineScope waits for any children it starts.
            preferences.loadExternalData(identifier, this@MovieRepo)
        }
    }

    /**
     * Returns the top-level keys of the JSON object in the response; a body that is not a JSON
     * object makes parsing throw.
     */
    override suspend fun restorePurchases(): List<String> {
        val response: HttpResponse = supervisorScope {
            client.get { }
        }
        val json: JsonObject = coroutineScope {
            Json.parseToJsonElement(response.body<String>()).jsonObject
        }
        return coroutineScope {
            json.keys.toList()
        }
    }

    override fun importFromFile(account: ProviderAccount, file: File): Any {
        error("")
    }

    override suspend fun refresh(account: ProviderAccount) {
        error("")
    }

    suspend fun findBestMatch(movie: Movie): SearchResult? {
        val content = client.get {
            // Searches by the clean name, falling back to the provider name when it is null.
            url(SearchUrlBuilder(movie.name.cleanName ?: movie.name.providerName, this, 0))
        }.body<String>()

        val json = Json.parseToJsonElement(content)
            .jsonObject

        // Each result must carry id, title and original_title or getValue throws. A missing or
        // null release_date becomes an empty string, which the year check skips.
        val results = json.getValue("results")
            .jsonArray
            .map { item ->
                val root = item.jsonObject
                SearchResult(
                    resultId = root.getValue("id").jsonPrimitive.content.toInt(),
                    title = root.getValue("title").jsonPrimitive.content,
                    originalTitle = root.getValue("original_title").jsonPrimitive.content,
                    releaseDate = root["release_date"]?.jsonPrimitive?.contentOrNull ?: "",
                )
            }

        // Without a release date, take the first run of four digits in the raw name as the year
        val releaseYear: Int? = movie.releaseDate?.year ?: run {
            var digits = ""
            for (char in movie.name.rawName) {
                // A non-digit resets the run, so only consecutive digits count. In
                // "Heat.1995.1080p" the run grows 1, 19, 199, 1995, and then the loop stops.
                digits = if (char.isDigit()) digits + char else ""
                if (digits.length == 4) break
            }
            // The run must reach four digits and be at least 1900. "Film 720p" yields nothing, and
            // "Clip 12345" stops at 1234, which is rejected.
            digits.takeIf { it.length == 4 }
                ?.toInt()
                ?.takeIf { it >= 1900 }
        }

        return when {
            // A lone result is taken without checking its title.
            results.size == 1 -> results.first()

            // A title match is used only when exactly one result has the same normalized title or
            // original title; two or more matches fall through to the year check.
            results.count {
                normalizeTitle(it.title) == normalizeTitle(movie.name.cleanName) ||
                        normalizeTitle(it.originalTitle) == normalizeTitle(movie.name.cleanName)
            } == 1 ->
                results.firstOrNull {
                    normalizeTitle(it.title) == normalizeTitle(movie.name.cleanName) ||
                            normalizeTitle(it.originalTitle) == normalizeTitle(movie.name.cleanName)
                }

            // Otherwise the first result whose year equals the known year is taken. Zero results
            // or no year match give null, and LocalDate.parse throws on a non-ISO date.
            releaseYear != null -> results
                .firstOrNull {
                    it.releaseDate.isNotEmpty() && LocalDate.parse(it.releaseDate)
                        .year == releaseYear
                }

            else -> null
        }
    }
}
