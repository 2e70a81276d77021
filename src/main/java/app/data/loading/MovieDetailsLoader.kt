/*
 * Turns one Xtream movie info response into a Movie. The body is decoded as XtreamMovieDetails,
 * and its info and movieData parts fill the fields. Missing movieData values fall back to empty or
 * zero defaults. Release dates go through a tolerant parser that settles for a bare year when no
 * full date can be read.
 */
package app.data.loading

import app.model.XtreamMovieDetails
import app.movie.DateTime
import app.movie.DateValue
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.PlaylistIdentifier
import app.movie.Visual
import app.movie.VodName
import app.movie.parseCategoryIds
import app.movie.toCategoryList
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
        // Without movieData the playlist id carries Xtream id -1, while the movie keeps the id it
        // was asked for.
        val streamId = response.movieData?.streamId ?: -1L
        val playlistId = PlaylistIdentifier(movieId.id, Identifier.Value.XtreamId(streamId))
        // A TMDB id of 0 or below is treated as absent.
        val tmdbId = info.tmdbId?.takeIf { it > 0 }
        // Absent movieData also yields an empty name, an added time at epoch second 0, and
        // categories parsed from an empty string.
        return Movie(
            id = movieId,
            playlistId = playlistId,
            tmdbId = tmdbId,
            name = VodName(response.movieData?.name.orEmpty(), null),
            recency = null,
            quality = null,
            runtime = info.durationSecs?.seconds,
            rating = info.rating,
            releaseDate = parseReleaseDate(info.releaseDate),
            visual = Visual(info.movieImage, info.backdropPath, null),
            description = Description(null, info.plot),
            addedTimestamp = DateTime.epochSeconds(response.movieData?.added ?: 0L),
            categories = toCategoryList(parseCategoryIds(response.movieData?.categoryId ?: "")),
            companies = null,
            watched = true,
            favorite = false,
            trailerUrl = info.youtubeTrailer?.takeIf { it.isNotBlank() },
        )
    }

    private fun parseReleaseDate(value: String?): DateValue? {
        if (value == null) return null
        // A bare year such as "1999" becomes January 1999 without trying the full parser.
        if (value.length == 4 && value.all { it.isDigit() }) {
            return DateValue(value.toInt(), Month.JANUARY)
        }
        // Full date first, then a four-digit year among "-" or " " separated parts
        return runCatching { DateValue.parse(value) }
            .recoverCatching {
                // If DateValue.parse throws, the first four-digit part between dashes is used.
                // When there is none, first throws and control passes to the next fallback. For
                // example, "12-03-2019", if not parsed whole, gives January 2019.
                DateValue(value.split("-").first { part -> part.length == 4 && part.all { it.isDigit() } }.toInt(), Month.JANUARY)
            }
            .recoverCatching {
                // The last try splits on spaces, so "May 2019" gives January 2019 once the earlier
                // steps have failed; if this also throws, getOrNull returns null.
                DateValue(value.split(" ").first { part -> part.length == 4 && part.all { it.isDigit() } }.toInt(), Month.JANUARY)
            }
            .getOrNull()
    }
}
