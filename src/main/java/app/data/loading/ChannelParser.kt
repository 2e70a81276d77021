/*
 * Reads a JSON array of channel records from a file and turns each usable entry into a Channel
 * tied to the given provider account, emitting lists through a flow. A Gson JsonReader pulls one
 * element at a time on the IO dispatcher, so the whole array is never decoded at once. Entries
 * missing a stream or category id, radio streams, and entries that throw are dropped. Results are
 * sent in batches of up to 5000.
 */
package app.data.loading

import app.model.Channel as ChannelEntry
import app.data.TrackFilter
import app.movie.Channel
import app.movie.NumericIdentifierValue
import app.movie.ProviderAccount
import app.movie.playlistIdentifier
import app.di.inject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

class ChannelParser(
    private val file: File,
    private val playlist: ProviderAccount,
) : TrackFilter {
    /**
     * Nothing is read until the flow is collected, and each collection opens the file again. The
     * finally block closes the reader chain whether the loop ends, throws or is cancelled.
     */
    override fun parse(): Flow<List<Channel>> {
        val gson: Gson by inject()
        return channelFlow {
            withContext(Dispatchers.IO) {
                val stream = FileInputStream(file)
                val reader = InputStreamReader(stream)
                val json = JsonReader(reader)
                val buffer = arrayListOf<Channel>()
                try {
                    // The top-level JSON value must be an array, otherwise beginArray throws and
                    // the flow fails after the streams are closed.
                    json.beginArray()
                    while (json.hasNext()) {
                        // an entry that fails to parse or convert is skipped
                        val channel = try {
                            // fromJson reads exactly one array element from the shared reader, so
                            // each pass of the loop moves forward by one entry.
                            val entry: ChannelEntry? = gson.fromJson(json, TypeToken.get(ChannelEntry::class.java))
                            val streamId = entry?.streamId
                            val categoryId = entry?.categoryId
                            // Both ids are needed to build the playlist identifiers below, and
                            // entries whose streamType is radio_streams are left out.
                            if (entry != null && streamId != null && categoryId != null && entry.streamType != "radio_streams") {
                                Channel(
                                    playlistIdentifier(playlist.id, NumericIdentifierValue(streamId)),
                                    listOf(playlistIdentifier(playlist.id, NumericIdentifierValue(categoryId))),
                                    entry.num ?: -1,
                                    Instant.fromEpochSeconds(entry.added ?: 0L),
                                    entry.name?.takeIf { it.isNotBlank() } ?: "Channel ${entry.num}",
                                    if (entry.tvArchive == true && entry.tvArchiveDuration != null) {
                                        // For example, tvArchive true with tvArchiveDuration 3
                                        // gives a three-day archive window; any other combination
                                        // gives zero.
                                        entry.tvArchiveDuration.days
                                    } else {
                                        Duration.ZERO
                                    },
                                    entry.streamIcon,
                                    entry.epgChannelId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    emptyList<Any>(),
                                )
                            } else {
                                null
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        if (channel != null) {
                            buffer.add(channel)
                        }

                        // large playlists are emitted in chunks to limit memory use
                        if (buffer.size >= 5000) {
                            // A copy is sent because the same buffer is cleared and refilled right
                            // after; with 12000 usable entries the flow emits 5000, 5000 and then
                            // 2000.
                            send(buffer.toList())
                            buffer.clear()
                            System.gc()
                            System.runFinalization()
                        }
                    }

                    if (buffer.isNotEmpty()) {
                        send(buffer.toList())
                    }
                } finally {
                    buffer.clear()
                    System.gc()
                    System.runFinalization()
                    json.close()
                    reader.close()
                    stream.close()
                }
            }
        }
    }
}
