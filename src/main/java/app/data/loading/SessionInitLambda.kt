/*
 * Sends one GET through the client held in fetcher.repository, with the URL built by
 * SettingsRowBinder from provider data, content type and 1, and returns the raw response.
 */
package app.data.loading

import app.movie.ContentType
import app.movie.ProviderData
import app.settings.actions.SettingsRowBinder
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

internal class SessionInitLambda(private val fetcher: CategoryFetcher, val requestId: ProviderData, val request: ContentType) {
    suspend operator fun invoke(): HttpResponse {
        val response = fetcher.repository.value.get {
            url(SettingsRowBinder(requestId, this, request, 1))
        }
        return response
    }
}
