/*
 * Persists the ordered home listing entries in SharedPreferences as one JSON array string under
 * home_ui_items. Each entry is an object holding an enabled flag and a ListingType name. saveItems
 * writes the format that loadItems reads back, and list order is kept.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import app.websocket.stomp.ListingEntry
import app.websocket.stomp.ListingType

class HomeItemStore(private val preferences: SharedPreferences) {

    private val keyPrefix = "home_ui_"

    fun loadItems(): List<ListingEntry> {
        val key = "${keyPrefix}items"
        // With nothing saved yet, every ListingType is returned enabled, in enum declaration
        // order.
        if (!preferences.contains(key)) return ListingType.values().map { ListingEntry(true, it) }

        val value = preferences.getString(key, null).orEmpty()
        // Malformed JSON, a non-object element or an unknown type name throws here; such entries
        // are not skipped.
        return (Json.parseToJsonElement(value) as JsonArray).map { it as JsonObject }.map {
            ListingEntry(
                it.getValue("enabled").jsonPrimitive.boolean,
                ListingType.valueOf(it.getValue("type").jsonPrimitive.content)
            )
        }
    }

    fun saveItems(value: List<ListingEntry>) {
        val key = "${keyPrefix}items"
        val json = buildJsonArray {
            value.forEach {
                add(buildJsonObject {
                    put("enabled", it.enabled)
                    put("type", it.type.name)
                })
            }
        }

        // commit writes synchronously, and its success result is not checked.
        preferences
            .edit()
            .putString(key, Json.encodeToString(JsonArray.serializer(), json))
            .commit()
    }
}
