/*
 * Issues one GET through the repository's shared HTTP client, with its URL built by
 * RequestBuilderLambda from the provider data, identifier and 0, and returns the unparsed
 * response.
 */
package app.data.loading

import app.movie.Identifier
import app.movie.ProviderData
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

internal class ClientRequestLambda(
    private val repository: MovieRepository,
    val requestId: ProviderData,
    val identifier: Identifier,
) {
    suspend operator fun invoke(): HttpResponse {
        val request = repository.client.get {
            url(RequestBuilderLambda(requestId, this, identifier, 0))
        }
        return request
    }
}
