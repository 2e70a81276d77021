/*
 * Turns the results array of a trending JSON response into movie summaries, dropping each entry
 * that fails to parse instead of failing the whole list.
 */
package app.tmdb

import app.data.MovieSummary
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

fun parseTrendingResults(response: JsonObject): List<MovieSummary> {
    // getValue throws if results is absent, and that error escapes, unlike errors raised for a
    // single item.
    return response.getValue("results").jsonArray.map { item ->
        runCatching {
            // Any exception here, such as a non-object item, a missing title or a malformed
            // release_date, becomes a failure that mapNotNull later discards.
            val movie = item as JsonObject

            MovieSummary(
                id = movie.getValue("id").jsonPrimitive.content.toLong(),
                title = movie.getValue("title").jsonPrimitive.content,
                releaseDate = LocalDate.parse(movie.getValue("release_date").jsonPrimitive.content),
                originalTitle = movie.getValue("original_title").jsonPrimitive.content,
                posterPath = movie["poster_path"]?.jsonPrimitive?.contentOrNull?.let {
                    buildImageUrl(it, ImageSize.PosterNormal)
                },
                backdropPath = movie["backdrop_path"]?.jsonPrimitive?.contentOrNull?.let {
                    buildImageUrl(it, ImageSize.BackdropNormal)
                }
            )
        }
    }.mapNotNull { it.getOrNull() }
}
