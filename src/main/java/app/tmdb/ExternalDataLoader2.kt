/*
 * Builds the extra data for one stored movie: it loads the movie from the profile store and
 * fetches its TMDB details once. Recommendations, similar movies and cast are all derived from
 * that single JSON response. Recommendations and similar movies are parsed concurrently in child
 * coroutines of the caller's scope, while the cast is parsed on the current coroutine. The three
 * results are then joined into one ExternalData.
 */
package app.tmdb

import app.data.Actor
import app.data.ExternalData
import app.data.ProfileStore
import app.movie.Identifier
import io.ktor.client.call.body
import java.time.Month
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.datetime.LocalDate as DateValue
import app.di.inject

class ExternalDataLoader2(
    private val cache: Identifier,
    private val repo: MovieRepo,
    private val settingsLazy: Lazy<Settings>
) {
    suspend fun CoroutineScope.load(): ExternalData {
        val localRepo by inject<ProfileStore>()
        val movie = localRepo.loadItems(cache)
        // Throws IllegalStateException naming the movie when no TMDB id is stored, so no request
        // is sent.
        val tmdbId = checkNotNull(movie.tmdbId) { "Cannot find ${movie.identifier.name} in TMDB" }
        val tmdbDetailsResult = withContext(Dispatchers.IO) { MovieDetailsLoader(repo, tmdbId).load() }
        val json = Json.parseToJsonElement(tmdbDetailsResult.body<String>()).jsonObject
        // Each loader's load is a member extension, so with supplies the loader and async supplies
        // the scope; both loaders read the same parsed json.
        val recommendations = async(Dispatchers.IO) { with(RecommendationsLoader(json, settingsLazy, lazy { localRepo })) { load() } }
        val similar = async(Dispatchers.IO) { with(SimilarMoviesLoader(json, settingsLazy, lazy { localRepo })) { load() } }

        val settings by settingsLazy
        // getValue throws if credits or cast is absent; the actors setting is checked only after
        // the list is built.
        val actors = json.getValue("credits").jsonObject.getValue("cast").jsonArray.map {
            val actor = it as JsonObject
            Actor(
                name = actor.getValue("name").jsonPrimitive.content,
                birthDate = DateValue(1970, Month.JANUARY, 1),
                deathDate = null,
                tmdbId = actor.getValue("id").jsonPrimitive.content.toLong(),
                filmographyId = null,
                picture = actor["profile_path"]?.jsonPrimitive?.contentOrNull?.buildImageUrl(ImageSizeType.Original),
                role = actor["character"]?.jsonPrimitive?.content,
            )
        }.let { if (settings.fetchActors().get()) {
            it
        } else {
            emptyList()
        } }

        // Awaiting rethrows any failure from either child coroutine.
        return ExternalData(
            recommendations = recommendations.await(),
            similarMovies = similar.await(),
            actors = actors,
        )
    }
}
