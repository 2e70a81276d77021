/*
 * Turns JSON responses about actors into app data: a full profile with movie and TV credits, a
 * credit list, and a filtered actor search. Each public method fetches a response, parses it with
 * RawJsonLoader into a JsonObject, and reads fields by key inside runCatching, so a parse or
 * missing-field error becomes a failed Result rather than a thrown exception. Per-entry errors in
 * lists are caught separately and drop only that entry. loadActorProfile calls loadCredits twice,
 * one after the other, first for movies and then for TV.
 */
package app.tmdb

import app.data.Actor
import app.data.ActorDetails
import app.data.MovieSummary
import app.data.Searchable
import app.di.injection
import kotlinx.datetime.LocalDate as DateValue
import io.ktor.client.HttpClient
import java.time.Month
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.kodein.di.instance

internal class ActorRepository : Searchable {
    private val client by injection.di.instance<HttpClient>()

    /**
     * Only the name is required; birthday, deathday, biography, profile_path and
     * known_for_department may be missing or JSON null and then give null. A date string that
     * doesn't parse as an ISO date fails the whole profile.
     */
    suspend fun loadActorProfile(id: Long): Result<ActorDetails> = runCatching {
        with(RawJsonLoader(coroutineScope { fetchActorProfile(id) }).load()) {
            ActorDetails(
                actor = Actor(
                    name = getValue("name").jsonPrimitive.content,
                    birthdate = get("birthday")?.jsonPrimitive?.contentOrNull?.let(DateValue.Companion::parse),
                    deathdate = get("deathday")?.jsonPrimitive?.contentOrNull?.let(DateValue.Companion::parse),
                    tmdbId = id,
                    bio = get("biography")?.jsonPrimitive?.contentOrNull,
                    photoUrl = get("profile_path")?.jsonPrimitive?.contentOrNull?.let { photoPath ->
                        buildImageUrl(photoPath, ImageSize.Original)
                    },
                    knownFor = get("known_for_department")?.jsonPrimitive?.contentOrNull,
                ),
                movieRoles = loadCredits(id, isMovie = true).getOrElse {
                    // A failed credit load is reported and replaced by an empty list, so the
                    // profile still succeeds without those roles.
                    reportError(it)
                    emptyList()
                },
                tvRoles = loadCredits(id, isMovie = false).getOrElse {
                    reportError(it)
                    emptyList()
                }
            )
        }
    }

    /**
     * isMovie picks the key set: title, release_date and original_title for movies; name,
     * first_air_date and original_name for TV.
     */
    suspend fun loadCredits(id: Long, isMovie: Boolean): Result<List<MovieSummary>> = runCatching {
        with(coroutineScope { fetchCredits(id, isMovie) }.let(::RawJsonLoader).load()) {
            // An entry that lacks an id, title or date, has a date that doesn't parse, or is
            // flagged adult throws inside the inner runCatching and is dropped; a missing cast
            // array fails the whole Result.
            getValue("cast").jsonArray.mapNotNull { jsonElement ->
                runCatching {
                    jsonElement.jsonObject.run {
                        // Only an explicit true excludes the entry; a missing or non-boolean adult
                        // field passes.
                        check(get("adult")?.jsonPrimitive?.booleanOrNull != true)
                        MovieSummary(
                            id = getValue("id").jsonPrimitive.content.toLong(),
                            title = getValue(if (isMovie) "title" else "name").jsonPrimitive.content,
                            releaseDate = DateValue.parse(getValue(if (isMovie) "release_date" else "first_air_date").jsonPrimitive.content),
                            originalTitle = getValue(if (isMovie) "original_title" else "original_name").jsonPrimitive.content,
                            posterPath = get("poster_path")?.jsonPrimitive?.contentOrNull?.let { posterPath ->
                                buildImageUrl(posterPath, ImageSize.PosterNormal)
                            },
                            backdropPath = get("backdrop_path")?.jsonPrimitive?.contentOrNull?.let { posterPath ->
                                buildImageUrl(posterPath, ImageSize.BackdropNormal)
                            }
                        )
                    }
                }.getOrNull()
            }
        }
    }

    suspend fun searchActors(query: String): Result<List<Actor>> = runCatching {
        with(coroutineScope { fetchActorSearch(query) }.let(::RawJsonLoader).load()) {
            // Results are ordered by popularity, highest first, and an entry without a numeric
            // popularity sorts after all others, e.g. 8.5, 2.1, then missing.
            getValue("results").jsonArray.sortedByDescending { it.jsonObject["popularity"]?.jsonPrimitive?.doubleOrNull }.mapNotNull { jsonElement ->
                (jsonElement as JsonObject).runCatching {
                    // Entries whose known_for_department is absent or isn't exactly Acting fail
                    // here and are dropped.
                    require(getValue("known_for_department").jsonPrimitive.content == "Acting")
                    Actor(
                        name = getValue("name").jsonPrimitive.content,
                        // Fixed placeholder date; search results are not read for a birthday.
                        birthdate = DateValue(1970, Month.JANUARY, 1),
                        deathdate = null,
                        tmdbId = getValue("id").jsonPrimitive.content.toLong(),
                        bio = null,
                        photoUrl = get("profile_path")?.jsonPrimitive?.contentOrNull?.let { profilePath ->
                            buildImageUrl(profilePath, ImageSize.Original)
                        },
                        knownFor = get("character")?.jsonPrimitive?.content
                    )
                }.getOrNull()
            }
        }
    }
}
