/*
 * Builds a Series with its episodes from a series-info HTTP response that has already been
 * received. load decodes the body into OneStreamSeriesDetails and rejects a series that has no
 * info or no category. It then normalises each field, so non-positive ids, short runtimes, blank
 * categories and unreadable dates become null or defaults. Episode entries are mapped one at a
 * time and incomplete ones are dropped, while parseReleaseDate works out the release date through
 * a chain of fallbacks.
 */
package app.playlist

import app.json.OneStreamSeriesDetails
import app.movie.Description
import app.movie.Episode
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Series
import app.movie.StringIdentifierValue
import app.movie.Visual
import app.movie.VodName
import app.util.DateTime
import app.util.DateValue
import app.util.FlowUtils
import app.util.Lists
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

        if (series.categoryIds.isEmpty())
            throw NullPointerException("Not linked to a category")

        // The playlist id pairs the series' account with its first category id only, and any
        // further categories are ignored.
        val plId = FlowUtils.identifier(
            seriesRef.accountId, StringIdentifierValue(
                series.categoryIds.first().toString()
            )
        )

        val tmdb = series.tmdb?.takeIf { it > 0 }

        val name = VodName(
            series.name ?: "",
            null
        )

        // Runtimes of 5 or less count as missing: 45 becomes 45 minutes, while 5 or 0 gives null.
        val duration = series.runTime?.takeIf { it > 5 }?.let { it.minutes }

        val rating = Lists.firstNotNull(series.rating)

        val releaseDate = series.releaseDate?.let { parseReleaseDate(it) }

        val visual = Visual(series.cover, Lists.firstNotBlank(*series.backdrops.toTypedArray()), null)

        val overview = Description(null, series.plot)

        // A missing lastModified makes the !! throw, and runCatching catches that just like a
        // parse failure, so both fall back to DateTime.DEFAULT.
        val updatedAt = runCatching {
            DateTime.parse(series.lastModified!!)
        }.getOrNull() ?: DateTime.DEFAULT

        val categoryName = series.category?.takeIf { it.isNotBlank() }

        val episodeList = seriesInfo.episodes.mapNotNull { details ->
            val episodeId = details.id
            val number = details.number
            val season = details.season
            val videoFormats = details.formats

            // Entries that lack an id, number, season or any format are dropped instead of failing
            // the whole series.
            if (episodeId == null || number == null || season == null || videoFormats.isEmpty())
                return@mapNotNull null

            // Episode ids are keyed by the account passed in as request, while the series and
            // playlist ids use seriesRef.accountId.
            val identifier = FlowUtils.identifier(request.id, StringIdentifierValue(episodeId))
            val episodeInfo = details.info

            val episodeDesc = Description(null, episodeInfo?.plot)
            val episodeDuration = episodeInfo?.duration?.let { it.seconds }
            // Each key of the formats map gives one source, so an episode with two formats gets
            // two entries.
            val cmdSources = videoFormats.keys.map { PlaylistPageCompanion.sourceOf(it) }

            // rating5 is doubled before use, so 4 becomes 8, and it is listed after the direct
            // rating.
            val listRating = Lists.firstNotNull(episodeInfo?.rating, episodeInfo?.rating5?.let { 2 * it })
            val epTitle = details.title ?: ""

            val epUpdated = runCatching {
                DateTime.parse(details.added!!)
            }.getOrNull() ?: DateTime.DEFAULT

            Episode(
                id = identifier,
                series = seriesRef,
                description = episodeInfo?.description,
                updateDate = epUpdated,
                name = epTitle,
                seasonNumber = season,
                number = number,
                overview = episodeDesc,
                duration = episodeDuration,
                rating = listRating,
                cmdSourceList = cmdSources,
                nameWithNumber = null
            )
        }

        // Every series built here is marked favourite and non-adult, with no imdb id and no
        // year-suffixed name.
        val finalSeries = Series(
            id = seriesRef,
            isFavorite = true,
            ppId = plId,
            tmdb = tmdb,
            categoryName = categoryName,

            name = name,
            nameWithYear = null,

            duration = duration,
            rating = rating,
            releaseDate = releaseDate,
            visual = visual,
            overview = overview,

            updateDate = updatedAt,
            imdb = null,
            isAdult = false,
            episodes = episodeList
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
            return DateValue(dateStr.toInt(), Month.JANUARY)

        return runCatching { DateValue.parse(dateStr) }.getOrNull()
            ?: runCatching {
                val yearStr = dateStr.split("-")
                    .first { it.length == 4 && it.all { char -> char.isDigit() } }
                DateValue(yearStr.toInt(), Month.JANUARY)
            }.getOrNull()
            ?: runCatching {
                val yearStr = dateStr.split(" ")
                    .first { it.length == 4 && it.all { char -> char.isDigit() } }
                DateValue(yearStr.toInt(), Month.JANUARY)
            }.getOrNull()
    }
}
