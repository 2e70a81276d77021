/*
 * Runs one authorized movie request: it takes the HTTP client from the repository and gets
 * MovieStorage from the injection container to authorize the request for the account. It then lets
 * PlayUrlBuilder set the vod URL from the destination and source, and executes the request.
 */
package app.playlist

import app.di.eagerInject
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.data.MovieStorage
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class MovieByIdLoader(
    private val repository: MovieCacheRepository,
    private val context: ProviderAccount,
    private val destination: ProviderData,
    private val source: Identifier
) {
    suspend operator fun invoke(): HttpResponse {
        val client = repository.client
        return client.get {
            val storage = eagerInject<MovieStorage>()
            storage.authorize(this, context)
            url(PlayUrlBuilder(destination, source, 0))
        }
    }
}
