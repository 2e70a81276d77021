/*
 * Reads a JSON file whose root object holds a movie array and turns each array entry, parsed with
 * Gson, into a Movie tied to the given account. Movies are emitted through a cold flow in pages of
 * up to 5000, and all parsing runs on the IO dispatcher. Entries that fail to parse or lack an id,
 * group or extensions are dropped without stopping the flow. The three file streams are opened on
 * each collection and closed in the finally block, whether collection completes, fails or is
 * cancelled.
 */
package app.playlist

import app.data.TrackFilter
import app.di.injection
import app.json.OneStreamMovie as MovieDto
import android.util.Log
import app.data.toExtension
import app.movie.Description
import app.movie.Movie
import app.movie.PlaylistIdentifier
import app.movie.ProviderAccount
import app.movie.StringIdentifierValue
import app.movie.VodName
import app.movie.Visual
import kotlinx.datetime.Instant as DateTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import org.kodein.di.instance

internal class PlaylistSource(
    val file: File,
    val playlist: ProviderAccount
) : TrackFilter {

    /**
     * Each collection reopens the file and parses it from the start; nothing is cached between
     * collections.
     */
    override fun parse(): Flow<List<Movie>> {
        val gson: Gson by injection.di.instance()
        return channelFlow {
            withContext(Dispatchers.IO) {
                val fis = FileInputStream(file)
                val reader = InputStreamReader(fis)
                val jsonReader = JsonReader(reader)
                val pageSize = 5000
                val currentMovies = ArrayList<Movie>()
                try {
                    // Skip the root object's entries up to the first array
                    jsonReader.beginObject()
                    // Stops with the first array value still unread so that beginArray can open
                    // it. If the root holds no array, beginArray throws and the flow fails.
                    while (jsonReader.hasNext()) {
                        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) break
                        jsonReader.skipValue()
                    }
                    jsonReader.beginArray()

                    while (jsonReader.hasNext()) {
                        // A movie that fails to parse or misses required data is skipped
                        val item = runCatching {
                            gson
                                .fromJson(jsonReader, TypeToken.get(MovieDto::class.java))
                                ?.takeIf { movie ->
                                    movie.streamId != null
                                            && movie.categories.isNotEmpty()
                                            && movie.links.isNotEmpty()
                                }
                                ?.let { movie ->
                                    val playlistId = playlist.id
                                    // Any throw while building the movie, here or below, is caught
                                    // by the surrounding runCatching, so only this movie is
                                    // dropped.
                                    val movieGroup = (movie.categories.first() as Number).toInt().toString()
                                    with(movie) {
                                        // tmdbId stays null unless it is positive, and the id and
                                        // group share the account's id as their playlist part.
                                        Movie(
                                            PlaylistIdentifier(playlistId, StringIdentifierValue(streamId!!)),
                                            PlaylistIdentifier(playlistId, StringIdentifierValue(movieGroup)),
                                            tmdbId?.takeIf { i -> i > 0 },
                                            VodName(
                                                name.orEmpty(), null
                                            ),
                                            null, null, null,
                                            rating ?: rating5Based?.let { it * 2 },
                                            null,
                                            Visual(
                                                streamIcon, null, null
                                            ),
                                            Description(null, null),
                                            runCatching {
                                                // A null added throws at the !! and is logged like
                                                // any parse failure, so the date falls back to
                                                // DISTANT_PAST.
                                                DateTime.parse(added!!)
                                            }.onFailure { e ->
                                                Log.e("PlaylistSource", "added", e)
                                            }.getOrElse { DateTime.DISTANT_PAST },
                                            links.keys.map { it.toString().toExtension() },
                                            null, false, false, null
                                        )
                                    }
                                }
                        }.getOrNull()

                        // item is null for every skipped entry, so those entries never count
                        // toward a page.
                        item?.let {
                            currentMovies.add(it)
                        }

                        // With 12,000 valid movies this sends pages of 5000 and 5000, and the
                        // final block sends the remaining 2000.
                        if (currentMovies.size >= pageSize) {
                            // A copy is sent so that clearing the buffer does not empty the page
                            // the collector received. send suspends while the channel buffer is
                            // full.
                            send(currentMovies.toList())
                            currentMovies.clear()
                            System.gc()
                            System.runFinalization()
                        }
                    }

                    // Sends the last partial page. An array with no valid movies emits nothing.
                    if (currentMovies.isNotEmpty()) {
                        send(currentMovies.toList())
                    }
                } finally {
                    // Also runs on cancellation and errors, and closes the readers in the reverse
                    // order of opening.
                    currentMovies.clear()
                    System.gc()
                    System.runFinalization()
                    jsonReader.close()
                    reader.close()
                    fis.close()
                }
            }
        }
    }

}
