/*
 * Streams a JSON file of channels into lists of Channel objects, sent in batches. parse opens the
 * file on the IO dispatcher and moves the reader to the first array value in the top-level object.
 * It decodes each element with Gson through parseChannel and emits a batch whenever BATCH_SIZE
 * channels have built up. parseChannel drops entries that have no stream id, have no categories or
 * are radio streams, and fills defaults for other missing fields. The finally block closes the
 * reader stack however the flow ends.
 */
package app.playlist

import app.json.OneStreamChannel
import app.movie.Channel
import app.movie.OneStreamChannelId
import app.movie.ProviderAccount
import app.movie.StringIdentifierValue
import app.movie.categoryId
import app.data.TrackFilter
import app.di.inject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import java.io.File
import java.io.InputStreamReader
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ChannelParser(
    internal val file: File,
    internal val playlist: ProviderAccount,
) : TrackFilter {

    override fun parse(): Flow<List<Channel>> {
        val gson: Gson by inject()
        return channelFlow {
            withContext(Dispatchers.IO) {
                val inputStream = file.inputStream()
                val reader = InputStreamReader(inputStream)
                val jsonReader = JsonReader(reader)
                val buffer = ArrayList<Channel>()
                try {
                    jsonReader.beginObject()

                    // move reader into items array
                    while (jsonReader.hasNext() && jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                        // skipValue steps past each key and each non-array value; if the object
                        // holds no array, beginArray below throws at END_OBJECT.
                        jsonReader.skipValue()
                    }
                    jsonReader.beginArray()

                    while (jsonReader.hasNext()) {
                        // a channel that fails to parse is skipped
                        runCatching { parseChannel(gson, jsonReader) }.getOrNull()?.let(buffer::add)

                        // send parsed channels in batches
                        if (buffer.size >= BATCH_SIZE) {
                            // toList sends a copy, so clearing the buffer next does not empty the
                            // list the collector received.
                            send(buffer.toList())
                            buffer.clear()
                            System.gc()
                            System.runFinalization()
                        }
                    }

                    // Sends the remainder; 12,000 channels arrive as batches of 5,000, 5,000 and
                    // 2,000.
                    if (buffer.isNotEmpty()) {
                        send(buffer.toList())
                    }
                } finally {
                    // Runs on success, on a parse error and on cancellation, closing the JSON
                    // reader before the streams it wraps.
                    buffer.clear()
                    System.gc()
                    System.runFinalization()
                    jsonReader.close()
                    reader.close()
                    inputStream.close()
                }
            }
        }
    }

    private fun parseChannel(gson: Gson, reader: JsonReader): Channel? {
        // Gson returns null for a JSON null element, and that element is skipped.
        val raw: OneStreamChannel = gson.fromJson(reader, TypeToken.get(OneStreamChannel::class.java)) ?: return null
        val streamId = raw.streamId ?: return null
        val categories = raw.categories.orEmpty()
        // Radio entries and entries without categories give no Channel.
        if (categories.isEmpty() || raw.streamType == "radio_streams") return null
        val id = OneStreamChannelId(
            StringIdentifierValue(streamId),
            playlist.id,
            raw.tvArchiveId,
        )

        // Defaults: a missing num becomes -1, and an absent or unparsable created date becomes
        // DISTANT_PAST. A blank name becomes "Channel " plus num, e.g. "Channel 12", or "Channel
        // null" when num is missing. An archive length counts only when tvArchive is 1, so 1 with
        // 7 gives seven hours, and anything else gives zero.
        return Channel(
            id,
            categories.map { index ->
                categoryId(playlist.id, StringIdentifierValue(index.toString()))
            },
            raw.num ?: -1,
            runCatching { Instant.parse(raw.createdAt.orEmpty()) }.getOrDefault(Instant.DISTANT_PAST),
            raw.name?.takeIf { it.isNotBlank() } ?: "Channel ${raw.num}",
            if (raw.tvArchive == 1 && raw.tvArchiveDuration != null) {
                // The condition has already checked that the value is not null.
                raw.tvArchiveDuration!!.toDuration(DurationUnit.HOURS)
            } else {
                Duration.ZERO
            },
            raw.streamIcon,
            raw.epgChannelId,
            null,
            null,
            null,
            null,
            emptyList<Any>(),
        )
    }

    private companion object {
        /**
         * Number of channels per emitted list.
         */
        private const val BATCH_SIZE = 5_000
    }
}
