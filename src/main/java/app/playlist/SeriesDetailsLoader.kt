/*
 * Builds a Series with its episodes from a series-info HTTP response that has already been
 * received. load decodes the body into OneStreamSeriesDetails and rejects a series that has no
 * info or no category. It then normalises each field, so non-positive ids, short runtimes, blank
 * categories and unreadable dates become null or defaults. Episode entries are mapped one at a
 * time and incomplete ones are dropped, while parseReleaseDate works out the release date through
 * a chain of fallbacks.
 */
package app.playlist

import app.json.SeriesResponse as OneStreamSeriesDetails
import app.json.OneStreamEpisode
import app.data.toExtension
import app.movie.playlistIdentifier
import app.movie.Description
import app.movie.Episode
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Series
import app.movie.StringIdentifierValue
import app.movie.Visual
import app.movie.VodName
import kotlinx.datetime.Instant as DateTime
import kotlinx.datetime.LocalDate as DateValue
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.time.Month
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

class SeriesDetailsLoader(
    private val seriesRef: Identifier,
    private val request: ProviderAccount,
    private val session: HttpResponse
) {
    suspend fun load(scope: CoroutineScope): Series {
        val seriesInfo = session.body<OneStreamSeriesDetails>()
        // A body without an info block cannot become a Series, so load fails here instead of
        // building an empty one.
        val series = seriesInfo.info ?: throw NullPointerException("Series info is null")

        if (series.categories.isNullOrEmpty())
            throw NullPointerException("Not linked to a category")

        // The playlist id pairs the series' account with its first category id only, and any
        // further categories are ignored.
        val plId = playlistIdentifier(
            seriesRef.accountId, StringIdentifierValue(
                series.categories.first().toString()
            )
        )

        val tmdb = series.tmdbId?.takeIf { it > 0 }

        val name = VodName(
            series.name ?: "",
            null
        )

        // Runtimes of 5 or less count as missing: 45 becomes 45 minutes, while 5 or 0 gives null.
        val duration = series.episodeRunTime?.takeIf { it > 5 }?.let { it.minutes }

        val rating = series.rating

        val releaseDate = series.releaseDate?.let { parseReleaseDate(it) }

        val visual = Visual(series.cover, series.backdropPath.orEmpty().map { it?.toString() }.firstOrNull { !it.isNullOrBlank() }, null)

        val overview = Description(null, series.plot)

        // A missing lastModified makes the !! throw, and runCatching catches that just like a
        // parse failure, so both fall back to DateTime.DISTANT_PAST.
        val updatedAt = runCatching {
            DateTime.parse(series.lastModified!!)
        }.getOrNull() ?: DateTime.DISTANT_PAST

        val categoryName = series.youtubeTrailer?.takeIf { it.isNotBlank() }

        val episodeList = (seriesInfo.episodes as List<OneStreamEpisode>).mapNotNull { details ->
            val episodeId = details.id
            val number = details.episodeNum
            val season = details.season
            val videoFormats = details.links.orEmpty()

            // Entries that lack an id, number, season or any format are dropped instead of failing
            // the whole series.
            if (episodeId == null || number == null || season == null || videoFormats.isEmpty())
                return@mapNotNull null

            // Episode ids are keyed by the account passed in as request, while the series and
            // playlist ids use seriesRef.accountId.
            val identifier = playlistIdentifier(request.id, StringIdentifierValue(episodeId))
            val episodeInfo = details.info

            val episodeDesc = Description(null, episodeInfo?.plot)
            val episodeDuration = episodeInfo?.durationSecs?.let { it.seconds }
            // Each key of the formats map gives one source, so an episode with two formats gets
            // two entries.
            val cmdSources = videoFormats.keys.map { it.toString().toExtension() }

            // rating5 is doubled before use, so 4 becomes 8, and it is listed after the direct
            // rating.
            val listRating = episodeInfo?.rating ?: episodeInfo?.rating5Based?.let { 2 * it }
            val epTitle = details.title ?: ""

            val epUpdated = runCatching {
                DateTime.parse(details.added!!)
            }.getOrNull() ?: DateTime.DISTANT_PAST

            Episode(
                identifier,
                seriesRef,
                episodeInfo?.movieImage,
                episodeDesc,
                episodeDuration,
                number,
                season,
                epUpdated,
                epTitle,
                listRating,
                cmdSources,
                null
            )
        }

        // Every series built here has its details and no bad metadata, and no favourite or
        // visibility state yet.
        val finalSeries = Series(
            seriesRef,
            true,
            plId,
            tmdb,
            name,
            null,
            null,
            duration,
            rating,
            releaseDate,
            visual,
            overview,
            updatedAt,
            categoryName,
            false,
            episodeList
        )

        return finalSeries
    }

    /**
     * Tries four steps in order: a bare four-digit year, then DateValue.parse, then the first
     * four-digit part split on dashes, then the same split on spaces. Results that hold only a
     * year are set to January, so "2019" and "March 2019" both give January 2019. If no step
     * succeeds, as with "unknown", the result is null because first throws inside runCatching.
     */
    private fun parseReleaseDate(dateStr: String): DateValue? {
        // Check if it is just a year
        if (dateStr.length == 4 && dateStr.all { it.isDigit() })
            return DateValue(dateStr.toInt(), Month.JANUARY, 1)

        return runCatching { DateValue.parse(dateStr) }.getOrNull()
            ?: runCatching {
                val yearStr = dateStr.split("-")
                    .first { it.length == 4 && it.all { char -> char.isDigit() } }
                DateValue(yearStr.toInt(), Month.JANUARY, 1)
            }.getOrNull()
            ?: runCatching {
                val yearStr = dateStr.split(" ")
                    .first { it.length == 4 && it.all { char -> char.isDigit() } }
                DateValue(yearStr.toInt(), Month.JANUARY, 1)
            }.getOrNull()
    }
}
