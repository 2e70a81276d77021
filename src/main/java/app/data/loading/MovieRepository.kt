/*
 * Implements AppPreferences by fetching one item over HTTP and by exporting a provider's movies to
 * a JSON file in app storage. fetchMovie resolves the account's playlist for its provider data,
 * sends the request inside requestScope, then parses the response inside responseScope.
 * exportMovies builds a statement on the IO dispatcher and streams it into the file. The injected
 * client is also read by the request helpers in this package through the repository.
 */
package app.data.loading

import android.content.Context
import app.data.AppPreferences
import app.data.PlaylistStore
import app.di.eagerInject
import app.di.inject
import app.movie.Identifier
import app.movie.MovieFetcher
import app.movie.ProviderAccount
import app.network.requestScope
import app.network.responseScope
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class MovieRepository : AppPreferences {
    internal val client: HttpClient by inject()

    override suspend fun fetchSeries(requestId: Identifier): Nothing {
        throw IllegalStateException("")
    }

    override suspend fun fetchAll(): Nothing {
        throw IllegalStateException("")
    }

    override suspend fun fetchMovie(requestId: Identifier): ProviderAccount {
        val resolver: PlaylistStore by inject()
        // getOrThrow rethrows a failed playlist lookup, so no request is sent when the account's
        // playlist can't be resolved.
        val provider = resolver.getPlaylist(requestId.accountId()).getOrThrow().providerData

        val response = requestScope { ClientRequestLambda(this@MovieRepository, provider, requestId).invoke() }
        return responseScope { MovieResponseLambda(response, requestId).invoke() }
    }

    override fun openCache(content: MovieFetcher, file: File): MovieCache = MovieCache(file, content)

    override suspend fun exportMovies(requestId: MovieFetcher): File {
        val directory = eagerInject<Context>().filesDir
        // The name carries the fetcher's id, so a later export for the same id overwrites the
        // earlier file.
        val outputDirectory = File(directory, "movies#${requestId.id}.json")
        try {
            val statement = withContext(Dispatchers.IO) {
                MovieStatementLambda(this@MovieRepository, requestId.providerData).invoke()
            }
            // use closes the stream even when writing throws, before the catch below deletes the
            // file.
            FileOutputStream(outputDirectory).use { stream ->
                withContext(Dispatchers.IO) {
                    StreamWriteContinuation(statement, stream).invoke()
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
