/*
 * Builds, without sending, a GET request for an account's provider data. Stored credentials are
 * applied first, then StreamUrlConfigurer sets the URL using the value 2. The request is bound to
 * the repository's current client.
 */
package app.playlist

import app.data.MovieStorage
import app.di.injection
import app.movie.ProviderAccount
import app.movie.ProviderData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import org.kodein.di.direct
import org.kodein.di.instance

class SeriesLoader(
    private val repository: OneStreamSeriesRepo,
    private val account: ProviderAccount,
    private val data: ProviderData
) {

    /**
     * The caller must execute the returned statement, which uses the repository's shared client.
     */
    suspend operator fun invoke(): HttpStatement {
        val client = repository.client
        val request = HttpRequestBuilder()
        val storage: MovieStorage = injection.direct.instance()
        storage.authorize(request, account)
        StreamUrlConfigurer(data, 2).invoke(request.url, request.url)
        request.method = HttpMethod.Get
        return HttpStatement(request, client)
    }
}
