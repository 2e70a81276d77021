/*
 * Reads the whole response body as text and parses it as JSON; a body that is not a JSON object
 * throws.
 */
package app.tmdb

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

suspend fun readCachedJson(response: HttpResponse): JsonObject {
    val content = response.body<String>()
    return Json.parseToJsonElement(content).jsonObject
}
