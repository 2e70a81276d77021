/*
 * Reads the response body as text, parses it as JSON and returns the top-level value as a JSON
 * object.
 */
package app.tmdb

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

internal class LoadApiKeyWrapped(client: HttpResponse) {
    private val client: HttpResponse = client

    suspend fun load(): Any? {
        val httpResponse = this.client
        val body: String = httpResponse.body()
        // Throws IllegalArgumentException when the top-level value is an array or a primitive.
        return Json.parseToJsonElement(body).jsonObject
    }
}
