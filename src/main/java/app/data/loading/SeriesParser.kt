/*
 * Parses a series list file for a provider account into a flow of Series lists, handing the file,
 * the account, the injected Gson, the flow's producer scope and 2000 to readXtreamSeries.
 */
package app.data.loading

import app.data.TrackFilter
import app.di.inject
import app.movie.ProviderAccount
import app.movie.Series
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class SeriesParser(
    private val file: File,
    private val playlist: ProviderAccount,
) : TrackFilter {
    override fun parse(): Flow<List<Series>> {
        val gson: Gson by inject()
        return channelFlow {
            readXtreamSeries(file, playlist, gson, this, 2000)
        }
    }
}
