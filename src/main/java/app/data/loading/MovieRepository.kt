/*
 * Implements AppPreferences by fetching one item over HTTP and by exporting a provider's movies to
 * a JSON file in app storage. findById resolves the account's playlist for its provider data,
 * sends the get_vod_info request, then parses the response with MovieDetailsLoader.
 * refresh builds a statement on the IO dispatcher and streams it into the file. The injected
 * client is also read by the request helpers in this package through the repository.
 */
package app.data.loading

import android.content.Context
import app.data.AppPreferences
import app.data.AccountResolver
import app.di.eagerInject
import app.di.inject
import app.movie.Identifier
import app.movie.Movie
import app.movie.ProviderAccount
import io.ktor.client.request.prepareGet
import kotlinx.coroutines.coroutineScope
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class MovieRepository : AppPreferences {
    internal val client: HttpClient by inject()

    override suspend fun findExternalData(requestId: Identifier): Nothing {
        throw IllegalStateException("")
    }

    override suspend fun restorePurchases(): Nothing {
        throw IllegalStateException("")
    }

    override suspend fun findById(requestId: Identifier): Movie {
        val resolver: AccountResolver by inject()
        // getOrThrow rethrows a failed playlist lookup, so no request is sent when the account's
        // playlist can't be resolved.
        val provider = resolver.resolve(requestId.accountId).getOrThrow().providerData

        val response = coroutineScope { ClientRequestLambda(this@MovieRepository, provider, requestId).invoke() }
        return coroutineScope { MovieDetailsLoader(response, requestId).load() }
    }

    override fun importFromFile(content: ProviderAccount, file: File): PlaylistSource = PlaylistSource(file, content)

    override suspend fun refresh(requestId: ProviderAccount): File {
        val directory = eagerInject<Context>().filesDir
        // The name carries the fetcher's id, so a later export for the same id overwrites the
        // earlier file.
        val outputDirectory = File(directory, "movies#${requestId.id}.json")
        try {
            val statement = withContext(Dispatchers.IO) {
                client.prepareGet { url(StreamUrlBuilder(requestId.providerData, this, 1)) }
            }
            // use closes the stream even when writing throws, before the catch below deletes the
            // file.
            FileOutputStream(outputDirectory).use { stream ->
                withContext(Dispatchers.IO) {
                    ChannelWriteTask(statement, stream).invoke()
                }
            }
            return outputDirectory
        } catch (e: Throwable) {
            // A partially written export is not kept.
            outputDirectory.delete()
            throw e
        }
    }
}
