/*
 * Serves series data over a shared HttpClient. loadSeries resolves the account from the id and
 * fetches the series-info response through SeriesRemoteLoader. It then either hands a successful
 * response to SeriesDetailsLoader or turns a failed one into an exception through
 * RequestAuthorizer. saveSeriesJson streams the full series list into a per-account file, and createSource
 * wraps such a file in a SeriesParser, so the list is downloaded first and parsed afterwards.
 */
package app.playlist

import android.content.Context
import app.data.AccountResolver
import app.data.SeriesExportSink
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Series
import app.data.RequestAuthorizer
import app.di.eagerInject
import app.di.inject
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class OneStreamSeriesRepo : SeriesExportSink {
    val client: HttpClient by inject()

    override suspend fun loadSeries(id: Identifier): Series {
        val resolver: AccountResolver by inject()
        // getOrThrow makes an unknown account fail the lookup before any request is sent.
        val account = resolver.resolve(id.accountId).getOrThrow()
        val result = coroutineScope {
            SeriesRemoteLoader(this@OneStreamSeriesRepo, account, account.providerData, id).load()
        }

        return if (result.status.isSuccess())
            supervisorScope { SeriesDetailsLoader(id, account, result).load(this) }
        else
            throw eagerInject<RequestAuthorizer>().toException(result)
    }

    override suspend fun unsupportedLoad(id: Identifier): Any {
        error("")
    }

    override suspend fun saveSeriesJson(account: ProviderAccount): File {
        // The file name carries the account id, so each account keeps one file and each new
        // download for it overwrites the last one.
        val file = File(eagerInject<Context>().filesDir, "series#${account.id}.json")
        try {
            val provider = account.providerData
            val statement = withContext(Dispatchers.IO) {
                client.prepareGet {
                    eagerInject<RequestAuthorizer>().authorize(this, account)
                    url(StreamUrlConfigurer(provider, 2))
                }
            }
            FileOutputStream(file).use { out ->
                withContext(Dispatchers.IO) {
                    // The body is copied from its channel straight into the file instead of being
                    // held in memory as a whole.
                    statement.execute { it.bodyAsChannel().copyTo(out) }
                }
            }
            return file
        } catch (e: Throwable) {
            // Don't leave a partial download behind
            file.delete()
            throw e
        }
    }

    override suspend fun unsupportedFetch(): Any {
        error("")
    }

    override fun createSource(account: ProviderAccount, file: File): SeriesParser {
        // Returns a SeriesParser over the given file, such as one written by saveSeriesJson for the same
        // account.
        return SeriesParser(file, account)
    }
}
