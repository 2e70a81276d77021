/*
 * Resolves movies through the injected MovieStorage and HTTP client, and caches movie lists as
 * JSON files in the app's files directory. findById parses a successful response or throws the
 * error that RequestAuthorizer makes of it. refresh downloads on the IO dispatcher and streams the
 * result to a file for each item.
 */
package app.playlist

import android.content.Context
import app.data.ContentFilter
import app.data.AppPreferences
import app.data.ExternalData
import app.data.RequestAuthorizer
import app.data.MovieStorage
import app.di.eagerInject
import app.di.inject
import io.ktor.client.HttpClient
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.movie.Identifier
import app.movie.Movie
import app.movie.ProviderAccount
import kotlinx.coroutines.coroutineScope

class MovieCacheRepository: AppPreferences {

    val client: HttpClient by inject()

    override suspend fun findById(movieId: Identifier): Movie {
        val resolver: MovieStorage by inject()
        // getOrThrow passes on a failed lookup before any request is sent.
        val movie = resolver.fetch(movieId.id).getOrThrow()
        val response = coroutineScope { MovieByIdLoader(this@MovieCacheRepository, movie, movie.providerData, movieId).invoke() }
        return if (response.status.isSuccess()) coroutineScope { MovieInfoMapper(response, movieId).map() }
        else throw eagerInject<RequestAuthorizer>().toException(response)
    }

    override suspend fun findExternalData(movieId: Identifier): ExternalData = throw IllegalStateException("")

    override suspend fun restorePurchases(): Nothing = throw IllegalStateException("")

    override suspend fun refresh(item: ProviderAccount): File {
        // There is one file per item id, so caching the same item again overwrites its earlier
        // file.
        val file = File(eagerInject<Context>().filesDir, "movies#${item.id}.json")
        // A partly written cache file is removed when anything fails.
        try {
            val result = withContext(Dispatchers.IO) { MovieFetchAction(this@MovieCacheRepository, item, item.providerData).fetch() }
            file.outputStream().use { writer ->
                withContext(Dispatchers.IO) { ResponseWriteAction(result, writer).invoke() }
            }
            return file
        } catch (e: Throwable) {
            file.delete()
            // Rethrowing after the delete lets the caller still see the original failure,
            // including cancellation.
            throw e
        }
    }

    override fun importFromFile(item: ProviderAccount, file: File): app.data.TrackFilter = PlaylistSource(file, item)

}
