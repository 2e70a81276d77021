/*
 * Turns the similar section of an already fetched TMDB details response into movie summaries,
 * unless the similar-movies setting is off. Settings and store are read lazily, so a disabled
 * setting returns before the store is touched.
 */
package app.tmdb

import app.data.MovieSummary
import app.data.ProfileStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.datetime.LocalDate as DateValue

class SimilarMoviesLoader(
    private val json: JsonObject,
    private val settingsLazy: Lazy<Settings>,
    private val storeLazy: Lazy<ProfileStore>
) {
    suspend fun CoroutineScope.load(): List<MovieSummary> {
        val settings by settingsLazy

        if (!settings.fetchSimilar().get()) {
            return emptyList()
        }

        // Entries that fail to parse are skipped
        val similarMovies =
            json.getValue("similar").jsonObject.getValue("results").jsonArray.map {
                // Any failure in one entry, such as a missing title or a non-numeric id, becomes a
                // failed Result, so of four entries with one lacking a title, three summaries
                // remain.
                runCatching {
                    val movie = it as JsonObject
                    MovieSummary(
                        movie.getValue("id").jsonPrimitive.content.toLong(),
                        movie.getValue("title").jsonPrimitive.content,
                        DateValue.parse(movie.getValue("release_date").jsonPrimitive.content),
                        movie.getValue("original_title").jsonPrimitive.content,
                        movie["poster_path"]?.jsonPrimitive?.contentOrNull?.buildImageUrl(ImageSizeType.PosterNormal),
                        movie["backdrop_path"]?.jsonPrimitive?.contentOrNull?.buildImageUrl(ImageSizeType.BackdropNormal),
                    )
                }
            }.mapNotNull { it.getOrNull() }

        // A missing similar or results key is outside runCatching and throws out of load; the
        // surviving summaries go to the store's indexById to form the result.
        val localRepo by storeLazy
        return localRepo.indexById(similarMovies)
    }
}
