package app.data.loading

import app.movie.Description
import app.movie.NumericIdentifierValue
import app.movie.ProviderAccount
import app.movie.Series
import app.movie.Visual
import app.movie.VodName
import app.movie.playlistIdentifier
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.time.Month
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import app.model.Series as XtreamSeries

/*
 * Reads an Xtream get_series reply saved to a file (a JSON array) one entry at a time and sends the
 * series of [playlist] to [out] in batches of at most [batchSize]. Entries without a series id or a
 * category id, or that cannot be read, are skipped. The readers are closed whatever happens.
 */
internal suspend fun readXtreamSeries(
    file: File,
    playlist: ProviderAccount,
    gson: Gson,
    out: ProducerScope<List<Series>>,
    batchSize: Int,
) = withContext(Dispatchers.IO) {
    val stream = FileInputStream(file)
    val reader = InputStreamReader(stream)
    val json = JsonReader(reader)
    val batch = ArrayList<Series>()
    try {
        json.beginArray()
        while (json.hasNext()) {
            val series = runCatching {
                val entry: XtreamSeries? = gson.fromJson(json, XtreamSeries::class.java)
                val seriesId = entry?.seriesId
                val categoryId = entry?.categoryId
                if (entry == null || seriesId == null || categoryId == null) {
                    null
                } else {
                    Series(
                        playlistIdentifier(playlist.id, NumericIdentifierValue(seriesId)),
                        false,
                        playlistIdentifier(playlist.id, NumericIdentifierValue(categoryId)),
                        entry.tmdbId?.takeIf { it > 0 },
                        VodName(entry.name ?: "", null),
                        null,
                        null,
                        entry.episodeRunTime?.toDuration(DurationUnit.MINUTES),
                        entry.rating ?: entry.rating5based?.times(2),
                        parseReleaseYear(entry.releaseDate),
                        Visual(entry.cover, entry.backdropPath, null),
                        Description(null, entry.plot),
                        Instant.fromEpochSeconds(entry.lastModified ?: 0L),
                        entry.youtubeTrailer?.takeIf { it.isNotBlank() },
                        false,
                        emptyList<Any>(),
                    )
                }
            }.getOrNull()
            series?.let { batch.add(it) }
            if (batch.size >= batchSize) {
                out.send(batch.toList())
                batch.clear()
            }
        }
        if (batch.isNotEmpty()) {
            out.send(batch.toList())
        }
    } finally {
        batch.clear()
        json.close()
        reader.close()
        stream.close()
    }
}

/** A full date, else the first four-digit year in the text (as January 1st), else null. */
private fun parseReleaseYear(value: String?): LocalDate? {
    if (value.isNullOrBlank()) return null
    return runCatching { LocalDate.parse(value) }.getOrNull()
        ?: Regex("\\b(\\d{4})\\b").find(value)?.groupValues?.get(1)?.let { LocalDate(it.toInt(), Month.JANUARY, 1) }
}
