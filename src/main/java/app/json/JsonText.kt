package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Parses a reply body as JSON; malformed text gives a failure instead of throwing. */
fun parseJsonElement(text: String): Result<JsonElement> = runCatching { Json.parseToJsonElement(text) }
