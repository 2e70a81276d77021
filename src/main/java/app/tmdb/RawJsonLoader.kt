/*
 * Reads an HTTP response body as text and parses it into a JSON object; a body whose top level is
 * not an object throws.
 */
package app.tmdb

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class RawJsonLoader(private val client: HttpResponse) {
    suspend fun load(): JsonObject = coroutineScope {
        Json.parseToJsonElement(client.body<String>()).jsonObject
    }
}
