/*
 * Decodes a movie details response into a Movie for the requested identifier. It throws
 * NullPointerException when the info, its categories, the vod object or its links are missing, and
 * parses loosely formatted release dates through several fallbacks.
 */
package app.playlist

import app.format.PlaylistPageCompanion
import app.json.OneStreamMovieDetails
import app.json.OneStreamVod
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.StringIdentifier
import app.movie.VodName
import app.movie.Visual
import app.movie.playlistIdentifier
import app.time.DateTime
import app.time.DateValue
import app.util.firstNonNull
import app.util.join
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.time.Month
import kotlin.time.Duration.Companion.seconds

internal class MovieInfoMapper(private val injector: HttpResponse, private val request: Identifier) {
    suspend fun map(): Movie {
        val infoResponse = injector.body<OneStreamMovieDetails>()
        val info = infoResponse.info ?: throw NullPointerException("Movie info is null")
        // Only the first category is used below, so an empty list is rejected here instead of
        // failing inside first().
        if (info.categories.isEmpty()) {
            throw NullPointerException("Not linked to a category")
        }
        val vod: OneStreamVod = infoResponse.vod ?: throw NullPointerException("Vod object is null")
        val links = vod.links
        if (links.isEmpty()) {
            throw NullPointerException("Vod links are empty")
        }

        val requestIdentifier = request.id

        // The first category goes through Int and back, so "07" becomes "7" and a non-numeric
        // value throws NumberFormatException.
        return Movie(
            request,
            requestIdentifier.playlistIdentifier(
                StringIdentifier(info.categories.first().toInt().toString())
            ),
            tmdbId = info.tmdbId?.takeIf { it > 0L },
            vodName = VodName(vod.name.orEmpty(), null),
            null,
            null,
            movieDuration = info.durationSecs?.seconds,
            rating = firstNonNull(info.rating),
            releaseDate = info.releaseDate?.let { date ->
                when {
                    // A bare four-digit year such as "1999" becomes January 1999.
                    date.length == 4 && date.all { it.isDigit() } -> {
                        DateValue(date.toInt(), Month.JANUARY)
                    }

                    else -> {
                        // Otherwise a full parse is tried, then the first four-digit token after
                        // splitting on hyphens, then on spaces. If "05-2004" does not parse, the
                        // hyphen split gives January 2004, and the date is null when nothing
                        // matches.
                        runCatching { DateValue.parse(date) }.getOrNull() ?: 
                        runCatching { DateValue(date.split("-").first { it.length == 4 && it.all { it.isDigit() } }.toInt(), Month.JANUARY) }.getOrNull() ?:
                        runCatching { DateValue(date.split(" ").first { it.length == 4 && it.all { it.isDigit() } }.toInt(), Month.JANUARY) }.getOrNull()
                    }
                }
            },
            visual = Visual(
                info.movieImage,
                join(*info.backdropPath.toTypedArray()),
                null
            ),
            description = Description(
                null,
                plot = info.plot
            ),
            dateAdded = runCatching { DateTime.parse(vod.added!!) }.getOrNull() ?: DateTime.DEFAULT,
            allowedOutputFormats = links.keys.map { PlaylistPageCompanion.fromString(it) },
            null,
            true,
            false,
            youtubeTrailer = info.youtubeTrailer?.takeUnless { it.isBlank() }
        )
    }
}
