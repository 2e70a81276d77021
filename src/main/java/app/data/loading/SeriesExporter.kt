/*
 * Implements the series export sink by resolving a series' playlist, fetching its info from the
 * playlist server and parsing the reply. It also downloads a provider account's full series list
 * into a per-account JSON file in the app's files directory, deleting that file if any step fails.
 * createSource wraps a file and an account in a SeriesParser.
 */
package app.data.loading

import android.content.Context
import app.di.injection
import app.movie.Series
import app.movie.XtreamData
import app.data.AccountResolver
import io.ktor.client.request.get
import io.ktor.client.request.prepareGet
import kotlinx.coroutines.coroutineScope
import app.movie.Identifier
import app.movie.ProviderAccount
import io.ktor.client.HttpClient
import java.io.File
import java.io.FileOutputStream
import app.data.SeriesExportSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance

class SeriesExporter : SeriesExportSink {
    val client: HttpClient by injection.di.instance()

    override suspend fun loadSeries(id: Identifier): Series {
        val resolver: AccountResolver by injection.di.instance()
        // getOrThrow rethrows a failed playlist lookup, so no request is sent for an unknown
        // playlist.
        val playlist = resolver.resolve(id.playlistId).getOrThrow()

        // The request is built from the playlist's server and the series id, and the parser gets
        // that same id and playlist together with the response.
        val response = coroutineScope { client.get { url { UrlBuilderAction.buildUrl(playlist.providerData as XtreamData, 1, id, this, this@get) } } }
        return coroutineScope { SeriesDetailsLoader(id, playlist, response).load(this) }
    }

    override suspend fun unsupportedLoad(id: Identifier): Nothing {
        throw IllegalStateException("")
    }

    override fun createSource(
        provider: ProviderAccount,
        dest: File
    ): SeriesParser {
        return SeriesParser(dest, provider)
    }

    override suspend fun unsupportedFetch(): Nothing {
        throw IllegalStateException("")
    }

    override suspend fun saveSeriesJson(provider: ProviderAccount): File {
        val file = outputFile(provider)
        try {
            // The request statement is obtained first, on the IO dispatcher, and is then handed to
            // the writer.
            val statement = withContext(Dispatchers.IO) { client.prepareGet { url(StreamUrlBuilder(provider.providerData, this, 2)) } }

            // use closes the stream before the file is returned, and also before the catch block
            // deletes it.
            FileOutputStream(file).use { stream ->
                withContext(Dispatchers.IO) { ChannelWriteTask(statement, stream).invoke() }
            }
            return file
        } catch (th: Throwable) {
            // A partially written file is never left behind.
            file.delete()
            // Every throwable is rethrown after cleanup, so callers still see the original
            // failure.
            throw th
        }
    }

    private fun outputFile(account: ProviderAccount): File {
        val context: Context = injection.direct.instance()

        // The name depends only on the account id, so an account with id 7 always writes to
        // series#7.json and replaces the previous download.
        return File(context.filesDir, "series#" + account.id + ".json")
    }
}
