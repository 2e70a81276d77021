/*
 * Issues one GET through the repository's shared HTTP client, with its URL built by
 * UrlBuilderAction from the provider data, identifier and 0 (get_vod_info), and returns the unparsed
 * response.
 */
package app.data.loading

import app.movie.Identifier
import app.movie.ProviderData
import app.movie.XtreamData
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

internal class ClientRequestLambda(
    private val repository: MovieRepository,
    val requestId: ProviderData,
    val identifier: Identifier,
) {
    suspend operator fun invoke(): HttpResponse {
        val request = repository.client.get {
            url { UrlBuilderAction.buildUrl(requestId as XtreamData, 0, identifier, this, this@get) }
        }
        return request
    }
}
