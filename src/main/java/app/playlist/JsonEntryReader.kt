/*
 * Streams a series JSON file through Gson one entry at a time, converting usable entries to Series
 * and sending them to the producer in batches of at most 5000; all readers are closed in finally,
 * even if a send fails.
 */
package app.playlist

import app.movie.Series
import app.movie.Visual
import app.movie.VodName
import app.movie.Description
import app.movie.StringIdentifierValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.json.OneStreamSeries as SeriesResponse
import app.movie.playlistIdentifier
import android.util.Log
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.ArrayList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.datetime.Instant

/**
 * Reads the series array of the JSON file of [parser] and sends the parsed [Series] to [repository] in batches.
 */
class JsonEntryReader(
    private val parser: SeriesParser,
    private val repository: ProducerScope<List<Series>>,
    private val lazyRepo: Lazy<Gson>
) {
    suspend fun run() {
        val fileInputStream = FileInputStream(parser.file)
        val reader = InputStreamReader(fileInputStream)
        val jsonReader = JsonReader(reader)
        val entries = ArrayList<Series>()

        try {
            // skip the members of the root object up to the series array
            jsonReader.beginObject()
            // The first array member of the root object is taken as the series list; members
            // before it are skipped whole.
            while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                jsonReader.skipValue()
            }
            jsonReader.beginArray()

            while (jsonReader.hasNext()) {
                // an entry that can't be read is skipped
                val series = try {
                    val response: SeriesResponse? =
                        lazyRepo.value.fromJson(jsonReader, TypeToken.get(SeriesResponse::class.java))
                    val seriesId = response?.seriesId
                    // Entries lacking a series id or any category are dropped, as both identifiers
                    // depend on them.
                    if (response == null || seriesId == null || response.categories.isNullOrEmpty()) {
                        null
                    } else {
                        // Only the first category id is used, converted through toInt; rating is
                        // preferred, else the 5-based rating is doubled, e.g. 4.5 becomes 9.0; a
                        // tmdbId of zero or less becomes null.
                        Series(
                            playlistIdentifier(parser.playlist.id, StringIdentifierValue(seriesId)),
                            false,
                            playlistIdentifier(
                                parser.playlist.id,
                                StringIdentifierValue((response.categories.first() as Number).toInt().toString())
                            ),
                            response.tmdbId?.takeIf { it > 0L },
                            VodName(response.name ?: "", null),
                            null,
                            null,
                            null,
                            listOfNotNull(response.rating, response.rating5Based?.let { it * 2 }).firstOrNull(),
                            null,
                            Visual(response.cover, null, null),
                            Description(null, null),
                            try {
                                // A missing or unparsable lastModified is logged and replaced with
                                // DISTANT_PAST rather than dropping the entry.
                                Instant.parse(response.lastModified!!)
                            } catch (e: Throwable) {
                                Log.e("JsonEntryReader", "lastModified", e)
                                Instant.DISTANT_PAST
                            },
                            null,
                            false,
                            emptyList<Any>(),
                        )
                    }
                } catch (e: Throwable) {
                    // Any other failure while decoding or building an entry, such as a failed
                    // category conversion, counts as no entry.
                    null
                }

                if (series != null) {
                    entries.add(series)
                }

                if (entries.size >= 5000) {
                    // A copy is sent, so clearing the buffer afterwards can't change the batch the
                    // collector holds; send suspends until the channel accepts it.
                    repository.send(entries.toList())
                    entries.clear()
                    System.gc()
                    System.runFinalization()
                }
            }

            // Sends the last partial batch; with no usable entries nothing is sent.
            if (entries.isNotEmpty()) {
                repository.send(entries.toList())
            }
        } finally {
            entries.clear()
            System.gc()
            System.runFinalization()
            jsonReader.close()
            reader.close()
            fileInputStream.close()
        }
    }
}
