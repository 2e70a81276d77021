/*
 * Turns one Xtream movie info response into a Movie. The body is decoded as XtreamMovieDetails,
 * and its info and movieData parts fill the fields. Missing movieData values fall back to empty or
 * zero defaults. Release dates go through a tolerant parser that settles for a bare year when no
 * full date can be read.
 */
package app.data.loading

import app.model.MovieDetails as XtreamMovieDetails
import kotlinx.datetime.Instant as DateTime
import kotlinx.datetime.LocalDate as DateValue
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.NumericIdentifierValue
import app.movie.playlistIdentifier
import app.movie.Visual
import app.movie.VodName
import app.data.parseOutputFormat
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.time.Month
import kotlin.time.Duration.Companion.seconds

/**
 * Reads an Xtream movie info response and maps it to a [Movie].
 */
internal class MovieDetailsLoader(
    private val httpRepository: HttpResponse,
    private val movieId: Identifier,
) {
    suspend fun load(): Movie {
        val response = httpRepository.body<XtreamMovieDetails>()
        // A response without an info block fails the whole load with NullPointerException, so
        // callers never get a partial movie.
        val info = response.info ?: throw NullPointerException("Movie info is null")
        // Without movieData the category carries Xtream id -1, while the movie keeps the id it
        // was asked for.
        val categoryId = playlistIdentifier(movieId.id, NumericIdentifierValue(response.movieData?.categoryId ?: -1L))
        // A TMDB id of 0 or below is treated as absent.
        val tmdbId = info.tmdbId?.takeIf { it > 0 }
        // Absent movieData also yields an empty name, an added time at epoch second 0, and no
        // format (the container extension gives it).
        return Movie(
            movieId,
            categoryId,
            tmdbId,
            VodName(response.movieData?.name.orEmpty(), null),
            null,
            null,
            info.durationSecs?.seconds,
            info.rating,
            parseReleaseDate(info.releaseDate),
            Visual(info.movieImage, info.backdropPath, null),
            Description(null, info.plot),
            DateTime.fromEpochSeconds(response.movieData?.added ?: 0L),
            listOfNotNull(response.movieData?.containerExtension?.let { parseOutputFormat(it) }),
            null,
            true,
            false,
            info.youtubeTrailer?.takeIf { it.isNotBlank() },
        )
    }

    private fun parseReleaseDate(value: String?): DateValue? {
        if (value == null) return null
        // A bare year such as "1999" becomes January 1999 without trying the full parser.
        if (value.length == 4 && value.all { it.isDigit() }) {
            return DateValue(value.toInt(), Month.JANUARY, 1)
        }
        // Full date first, then a four-digit year among "-" or " " separated parts
        return runCatching { DateValue.parse(value) }
            .recoverCatching {
                // If DateValue.parse throws, the first four-digit part between dashes is used.
                // When there is none, first throws and control passes to the next fallback. For
                // example, "12-03-2019", if not parsed whole, gives January 2019.
                DateValue(value.split("-").first { part -> part.length == 4 && part.all { it.isDigit() } }.toInt(), Month.JANUARY, 1)
            }
            .recoverCatching {
                // The last try splits on spaces, so "May 2019" gives January 2019 once the earlier
                // steps have failed; if this also throws, getOrNull returns null.
                DateValue(value.split(" ").first { part -> part.length == 4 && part.all { it.isDigit() } }.toInt(), Month.JANUARY, 1)
            }
            .getOrNull()
    }
}
