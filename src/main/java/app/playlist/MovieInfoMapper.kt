/*
 * Decodes a movie details response into a Movie for the requested identifier. It throws
 * NullPointerException when the info, its categories, the vod object or its links are missing, and
 * parses loosely formatted release dates through several fallbacks.
 */
package app.playlist

import app.data.toExtension
import app.json.OneStreamMovieDetails
import app.json.Vod as OneStreamVod
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.StringIdentifierValue as StringIdentifier
import app.movie.VodName
import app.movie.Visual
import app.movie.playlistIdentifier
import kotlinx.datetime.Instant as DateTime
import kotlinx.datetime.LocalDate as DateValue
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
                StringIdentifier((info.categories.first() as Number).toInt().toString())
            ),
            info.tmdbId?.takeIf { it > 0L },
            VodName(vod.name.orEmpty(), null),
            null,
            null,
            info.durationSecs?.seconds,
            info.rating,
            info.releaseDate?.let { date ->
                when {
                    // A bare four-digit year such as "1999" becomes January 1999.
                    date.length == 4 && date.all { it.isDigit() } -> {
                        DateValue(date.toInt(), Month.JANUARY, 1)
                    }

                    else -> {
                        // Otherwise a full parse is tried, then the first four-digit token after
                        // splitting on hyphens, then on spaces. If "05-2004" does not parse, the
                        // hyphen split gives January 2004, and the date is null when nothing
                        // matches.
                        runCatching { DateValue.parse(date) }.getOrNull() ?: 
                        runCatching { DateValue(date.split("-").first { it.length == 4 && it.all { it.isDigit() } }.toInt(), Month.JANUARY, 1) }.getOrNull() ?:
                        runCatching { DateValue(date.split(" ").first { it.length == 4 && it.all { it.isDigit() } }.toInt(), Month.JANUARY, 1) }.getOrNull()
                    }
                }
            },
            Visual(
                info.movieImage,
                info.backdropPath?.firstOrNull() as String?,
                null
            ),
            Description(
                null,
                info.plot
            ),
            runCatching { DateTime.parse(vod.added!!) }.getOrNull() ?: DateTime.DISTANT_PAST,
            links.keys.map { it.toString().toExtension() },
            null,
            true,
            false,
            info.youtubeTrailer?.takeUnless { it.isBlank() }
        )
    }
}
