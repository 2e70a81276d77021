/*
 * Sends a GET with an empty body to the URL from the URLBuilder and hands back the raw
 * HttpResponse without reading it.
 */
package app.access

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class ConfigRequestJob(val urlBuilder: URLBuilder, val clientProvider: Lazy<HttpClient>) {
    suspend fun run(): HttpResponse {
        val client = clientProvider.value
        val url = urlBuilder.build()
        val request = HttpRequestBuilder()
        request.url.takeFrom(url)
        // Turned off so 4xx and 5xx replies are returned, not thrown; callers must check the
        // status themselves.
        request.expectSuccess = false
        request.setBody(EmptyContent)

        return client.prepareGet(request).execute()
    }
}
