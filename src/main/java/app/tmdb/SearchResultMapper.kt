/*
 * Converts a search response's results array into MovieSummary items using TV-style keys: name,
 * first_air_date and original_name. Each entry is mapped inside runCatching and failures become
 * null, which filterNotNull removes, so the output keeps the remaining entries in their original
 * order.
 */
package app.tmdb

import app.data.MovieSummary
import kotlinx.datetime.LocalDate as DateValue
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal class SearchResultMapper(private val response: JsonObject) {
    fun map(): List<MovieSummary> = response
        .getValue("results")
        .jsonArray
        .map { jsonElement ->
            runCatching {
                // The cast sits inside runCatching, so a non-object entry is dropped rather than
                // failing the whole list; a missing results key still throws from map.
                val json = jsonElement as JsonObject
                MovieSummary(
                    id = json.getValue("id").jsonPrimitive.content.toLong(),
                    title = json.getValue("name").jsonPrimitive.content,
                    releaseDate = DateValue.parse(json.getValue("first_air_date").jsonPrimitive.content),
                    originalTitle = json.getValue("original_name").jsonPrimitive.content,
                    posterPath = json["poster_path"]?.jsonPrimitive?.contentOrNull?.let { posterPath ->
                        buildImageUrl(
                            posterPath,
                            ImageSize.PosterNormal
                        )
                    },
                    backdropPath = json["backdrop_path"]?.jsonPrimitive?.contentOrNull?.let { posterPath ->
                        buildImageUrl(
                            posterPath,
                            ImageSize.BackdropNormal
                        )
                    }
                )
            }.getOrNull()
        }
        .filterNotNull()
}
