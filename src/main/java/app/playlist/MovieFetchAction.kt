/*
 * Prepares, without sending, a GET request for a provider account: the client comes from the
 * MovieCacheRepository, the injected MovieStorage adds authorization, and StreamUrlConfigurer
 * builds the vod list URL from the provider data.
 */
package app.playlist

import app.data.MovieStorage
import app.di.injection
import app.movie.ProviderAccount
import app.movie.ProviderData
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import org.kodein.di.direct
import org.kodein.di.instance

internal class MovieFetchAction(
    private val cacheHolder: MovieCacheRepository,
    private val channel: ProviderAccount,
    private val urlConfig: ProviderData
) {
    suspend fun fetch(): HttpStatement {
        val client = cacheHolder.client
        return client.prepareRequest {
            val storage: MovieStorage = injection.direct.instance()

            storage.authorize(this, channel)

            StreamUrlConfigurer(urlConfig, 1).invoke(url, url)
            method = HttpMethod.Get
        }
    }
}
