/*
 * Turns an Xtream series-details HTTP response into a Series with its episodes, for the given
 * series id and provider account. load reads the body once, maps the series info fields and builds
 * each Episode from the episode list. parseYear reduces the release-date text to a year. The
 * series playlist id and each episode id come from playlistIdentifier with the account id, so ids
 * stay scoped to that account.
 */
package app.data.loading

import app.movie.Description
import app.movie.Episode
import app.movie.Identifier
import app.movie.NumericIdentifierValue
import app.movie.ProviderAccount
import app.movie.Series
import app.movie.Visual
import app.movie.VodName
import app.movie.playlistIdentifier
import kotlinx.datetime.Instant as DateTime
import kotlinx.datetime.LocalDate as DateValue
import app.model.Episode as XtreamEpisode
import app.data.parseOutputFormat
import app.model.SeriesResult as XtreamSeriesDetails
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import java.time.Month
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SeriesDetailsLoader(
    private val seriesId: Identifier,
    private val account: ProviderAccount,
    private val response: HttpResponse,
) {

    /**
     * Returns a year-level DateValue pinned to January, or null when no year is found; every
     * attempt runs inside runCatching, so a final failure becomes null instead of an exception.
     */
    private fun parseYear(dateStr: String?): DateValue? {
        if (dateStr == null) return null
        // A bare four-digit year
        if (dateStr.length == 4 && dateStr.all { it.isDigit() }) {
            return DateValue(dateStr.toInt(), Month.JANUARY, 1)
        }

        // Otherwise parse the whole value, then fall back to the first four-digit part
        return runCatching {
            DateValue.parse(dateStr)
        }.recoverCatching {
            // Reached only when DateValue.parse throws; first throws NoSuchElementException when
            // no dash part is four digits, handing over to the space split. Example: if "Mar 2015"
            // fails to parse, the space split yields 2015, giving DateValue(2015, JANUARY).
            val parts = dateStr.split("-")
            val year = parts.first { it.length == 4 && it.all { c -> c.isDigit() } }.toInt()
            DateValue(year, Month.JANUARY, 1)
        }.recoverCatching {
            // Try splitting by space if dash didn't work
            val parts = dateStr.split(" ")
            val year = parts.first { it.length == 4 && it.all { c -> c.isDigit() } }.toInt()
            DateValue(year, Month.JANUARY, 1)
        }.getOrNull()
    }

    suspend fun load(scope: CoroutineScope): Series {
        val details = response.body<XtreamSeriesDetails>()
        // A missing info block aborts the whole load with NullPointerException rather than
        // producing a partial series.
        return with(details.info ?: throw NullPointerException("Series info is null")) {
            // Missing fields get fixed defaults: a null category becomes -1, a null name "", and a
            // null lastModified epoch second 0. tmdb ids of zero or below and blank trailers
            // become null. Rating takes rating, otherwise rating5Based doubled, so 4.0 becomes
            // 8.0. Episodes lacking an id, episode number or season are dropped by mapNotNull.
            Series(
                seriesId,
                true,
                playlistIdentifier(account.id, NumericIdentifierValue(categoryId ?: -1L)),
                tmdbId?.takeIf { it > 0 },
                VodName(name ?: "", null),
                null,
                null,
                episodeRunTime?.toDuration(DurationUnit.MINUTES),
                rating ?: rating5based?.times(2),
                parseYear(releaseDate),
                Visual(
                    cover,
                    movieImage,
                    null,
                ),
                Description(
                    null,
                    plot,
                ),
                DateTime.fromEpochSeconds(lastModified ?: 0L),
                youtubeTrailer?.takeIf { it.isNotBlank() },
                false,
                (details.episodes as List<XtreamEpisode>).mapNotNull { episode ->
                    Episode(
                        playlistIdentifier(
                            account.id,
                            NumericIdentifierValue(episode.id ?: return@mapNotNull null),
                        ),
                        seriesId,
                        episode.info?.movieImage,
                        Description(
                            null,
                            episode.info?.plot,
                        ),
                        episode.info?.durationSecs?.toDuration(DurationUnit.SECONDS),
                        episode.episodeNum ?: return@mapNotNull null,
                        episode.season ?: return@mapNotNull null,
                        DateTime.fromEpochSeconds(episode.added ?: 0L),
                        episode.title ?: "",
                        null,
                        listOfNotNull(episode.containerExtension?.let { parseOutputFormat(it) }),
                        null,
                    )
                },
            )
        }
    }
}
