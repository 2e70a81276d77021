/*
 * Builds the target URL from the shared URLBuilder, sends it as a GET through the lazily created
 * HttpClient and returns the body parsed into a JSON object.
 */
package app.access

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareGet
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Requests the built URL and parses the response body as a JSON object.
 */
class AuthTokenJob(
    private val urlBuilder: URLBuilder,
    private val clientProvider: Lazy<HttpClient>
) {

    suspend fun run(): JsonObject {
        val client = clientProvider.value
        val url = urlBuilder.build()
        val request = HttpRequestBuilder()
        request.url.takeFrom(url)

        val response = client.prepareGet(request).execute()
        val text = response.body<String>()
        // Throws if the body is not valid JSON, or is valid JSON of another shape such as an
        // array.
        return Json.parseToJsonElement(text).jsonObject
    }
}
