/*
 * Moves the blocking file reading and JSON parsing of JsonEntryReader onto the IO dispatcher,
 * sending batches to the given producer scope.
 */
package app.playlist

import app.movie.Series
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

/**
 * Runs [JsonEntryReader.run] on the IO dispatcher.
 */
class EntryParseTask(
    private val repository: ProducerScope<List<Series>>,
    private val parser: SeriesParser,
    private val lazyRepo: Lazy<Gson>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            JsonEntryReader(parser, repository, lazyRepo).run()
        }
    }
}
