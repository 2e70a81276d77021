/*
 * Resolves movies through the injected MovieStorage and HTTP client, and caches movie lists as
 * JSON files in the app's files directory. regularId parses a successful response or throws the
 * error that ContentFilter parses. cacheMovie downloads on the IO dispatcher and streams the
 * result to a file for each item.
 */
package app.playlist

import android.content.Context
import app.data.ContentFilter
import data.CredentialStore
import app.data.MovieStorage
import di.eagerInject
import di.inject
import io.ktor.client.HttpClient
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.movie.Identifier
import movie.MovieFetcher
import util.runParsing
import util.runRequest

class MovieCacheRepository: CredentialStore {

    val client: HttpClient by inject()

    override suspend fun regularId(movieId: Identifier): Any {
        val resolver: MovieStorage by inject()
        // getOrThrow passes on a failed lookup before any request is sent.
        val movie = resolver.fetch(movieId.id).getOrThrow()
        val response = runRequest(MovieRequest(this, movie, movie.source, movieId))
        return if (response.status.isSuccess()) runParsing(ResponseParser(response, movieId))
        else throw eagerInject<ContentFilter>().parseErrorResponse(response)
    }

    override suspend fun unsupportedFirst(movieId: Identifier): MovieFetcher = throw IllegalStateException("")

    override suspend fun unsupportedSecond(): Nothing = throw IllegalStateException("")

    override suspend fun cacheMovie(item: MovieFetcher): File {
        // There is one file per item id, so caching the same item again overwrites its earlier
        // file.
        val file = File(eagerInject<Context>().filesDir, "movies#${item.id}.json")
        // A partly written cache file is removed when anything fails.
        try {
            val result = withContext(Dispatchers.IO, MovieListRequest(this, item, item.source))
            file.outputStream().use { writer ->
                withContext(Dispatchers.IO, ResponseWriter(result, writer))
            }
            return file
        } catch (e: Throwable) {
            file.delete()
            // Rethrowing after the delete lets the caller still see the original failure,
            // including cancellation.
            throw e
        }
    }

    override fun fromFile(item: MovieFetcher, file: File): FadingView = FadingView(file, item)

}
