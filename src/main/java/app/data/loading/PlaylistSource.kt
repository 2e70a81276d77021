/*
 * Streams a JSON array of VOD items from a file and turns each readable entry into a Movie tied to
 * this playlist's id. Entries are emitted in lists of at most 5000 from a channelFlow running on
 * the IO dispatcher. The flow is cold, so every collection opens and reads the file again from the
 * start.
 */
package app.data.loading

import app.model.VodItem
import app.movie.playlistIdentifier
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import kotlinx.datetime.Instant as DateTime
import app.di.injection
import app.movie.Description
import app.movie.Movie
import app.movie.NumericIdentifierValue
import app.movie.ProviderAccount
import app.movie.Visual
import app.movie.VodName
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import app.data.TrackFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import app.data.parseOutputFormat

class PlaylistSource(
    val file: File,
    val playlist: ProviderAccount
) : TrackFilter {

    override fun parse(): Flow<List<Movie>> {
        val gson: Gson by injection.di.instance()

        return channelFlow {
            withContext(Dispatchers.IO) {
                val fileStream = FileInputStream(file)
                val reader = InputStreamReader(fileStream)
                val jsonReader = JsonReader(reader)
                val batch = ArrayList<Movie>()

                try {
                    // The file must start with a top-level array; if it does not, the exception
                    // leaves the flow after the finally block has closed the readers.
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        // Entries that cannot be read are skipped.
                        val movie = try {
                            // Gson reads one array element per call, so the whole file is never
                            // parsed into memory at once.
                            val item: VodItem? = gson.fromJson(jsonReader, VodItem::class.java)
                            val streamId = item?.streamId
                            val categoryId = item?.categoryId
                            // Entries that lack a stream id or a category id are dropped.
                            if (item == null || streamId == null || categoryId == null) {
                                null
                            } else {
                                // externalId is kept only when it is positive, and a missing name
                                // becomes an empty name. The direct rating is passed before the
                                // five-based rating doubled to a ten-point scale, so 4.5 becomes
                                // 9.0. A missing added time becomes epoch 0, and the container
                                // extension gives the movie's format.
                                Movie(
                                    playlistIdentifier(playlist.id, NumericIdentifierValue(streamId)),
                                    playlistIdentifier(playlist.id, NumericIdentifierValue(categoryId)),
                                    item.tmdbId?.takeIf { it > 0L },
                                    VodName(item.name ?: "", null),
                                    null,
                                    null,
                                    null,
                                    item.rating ?: item.rating5based?.let { it * 2 },
                                    null,
                                    Visual(item.streamIcon, null, null),
                                    Description(null, null),
                                    DateTime.fromEpochSeconds(item.added ?: 0L),
                                    listOfNotNull(item.containerExtension?.let { parseOutputFormat(it) }),
                                    null,
                                    false,
                                    false,
                                    null
                                )
                            }
                        } catch (e: Throwable) {
                            // Any failure while reading or mapping one element gives null, so that
                            // element is skipped.
                            null
                        }

                        movie?.let { batch.add(it) }

                        // Items are emitted in chunks to keep memory use bounded.
                        if (batch.size >= 5000) {
                            // A copy is sent so that clearing the batch does not change the
                            // emitted list. send suspends while the channel buffer is full, which
                            // slows reading to match the collector.
                            send(batch.toList())
                            batch.clear()
                            System.gc()
                            System.runFinalization()
                        }
                    }

                    // This sends the last partial batch: 12,345 valid items are emitted as 5000,
                    // 5000 and 2345.
                    if (batch.isNotEmpty()) {
                        send(batch.toList())
                    }
                } finally {
                    // This runs on normal completion, on error and on cancellation. The readers
                    // are closed in the reverse order of their opening.
                    batch.clear()

                    System.gc()
                    System.runFinalization()

                    jsonReader.close()
                    reader.close()
                    fileStream.close()
                }
            }
        }
    }
}
