/*
 * Exposes the series file as a cold flow of batches; each collection starts a new parse that sends
 * into the channelFlow's producer scope.
 */
package app.playlist

import app.data.TrackFilter
import app.di.inject
import app.movie.ProviderAccount
import app.movie.Series
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Parses the series array of the JSON [file] into batches of [Series] of the [playlist].
 */
class SeriesParser(
    val file: File,
    val playlist: ProviderAccount
) : TrackFilter {
    override fun parse(): Flow<List<Series>> {
        val gson: Gson by inject()
        return channelFlow {
            // The channelFlow scope itself is passed as the receiver of the batches.
            EntryParseTask(repository = this, parser = this@SeriesParser, lazyRepo = lazy { gson }).run()
        }
    }
}
