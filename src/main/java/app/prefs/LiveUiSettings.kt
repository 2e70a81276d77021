/*
 * Exposes live-screen UI preferences: delays and toggles go through SharedPreferences property
 * delegates. Remote key bindings are stored under key_binding as a JSON array of objects holding
 * action, key_code and long_press. getKeyBindings returns a map that covers every PaneType. It
 * falls back to a fixed directional-pad layout when the stored data is missing or cannot be
 * parsed. saveKeyBindings writes the same format that getKeyBindings reads.
 */
package app.prefs

import android.content.SharedPreferences
import android.view.KeyEvent
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import app.websocket.stomp.KeyPress
import app.websocket.stomp.PaneType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class LiveUiSettings(private val preferences: SharedPreferences) {

    // ── Delays ────────────────────────────────────────────────────────────────

    var zappingDelay by preferences.duration(
        "live_ui_zappingDelay",
        2.seconds
    )

    var autoHideDelay by preferences.duration(
        "live_ui_autoHideDelay",
        Duration.ZERO
    )

    // ── Toggles ───────────────────────────────────────────────────────────────

    var cleanChannelNames by preferences.boolean(
        key = "live_ui_cleanChannelNames",
        default = false
    )

    var hideOnClickChannel by preferences.boolean(
        key = "live_ui_hideOnClickChannel",
        default = false
    )

    // ── Remote key bindings ───────────────────────────────────────────────────

    fun getKeyBindings(): Map<PaneType, KeyPress?> {
        // An absent key yields an empty string, which fails to parse, so a fresh install gets the
        // fallback defaults below.
        val keyBinding = preferences.getString("key_binding", "")!!
        return Result
            .runCatching {
                // If an action appears twice in the array, associate keeps the later entry.
                Json.parseToJsonElement(keyBinding).jsonArray.associate { element ->
                    val binding = element.jsonObject
                    val action = PaneType.valueOf(binding.getValue("action").jsonPrimitive.content)
                    val keyCodeElement = binding["key_code"]
                    // A missing or JSON-null key_code means the action is unbound; long_press is
                    // only read when a key code exists.
                    val keyCode = if (keyCodeElement == null || keyCodeElement is JsonNull) {
                        null
                    } else {
                        KeyPress(
                            longPress = binding.getValue("long_press").jsonPrimitive.boolean,
                            keyCode = binding.getValue("key_code").jsonPrimitive.content.toInt()
                        )
                    }
                    action to keyCode
                }
            }
            .map {
                val output = it.toMutableMap()
                // Actions absent from the stored array are added as unbound (null), so callers can
                // look up any PaneType.
                PaneType.values().forEach { action ->
                    if (!output.containsKey(action)) output[action] = null
                }
                output
            }
            .getOrElse {
                // Any failure while parsing, such as an unknown action name or a non-integer
                // key_code, discards all stored bindings and returns this default set.
                mapOf(
                    PaneType.BottomPane to KeyPress(KeyEvent.KEYCODE_DPAD_DOWN, false),
                    PaneType.Explorer to KeyPress(KeyEvent.KEYCODE_DPAD_LEFT, false),
                    PaneType.TopPane to KeyPress(KeyEvent.KEYCODE_DPAD_UP, false),
                    PaneType.Grid to KeyPress(KeyEvent.KEYCODE_DPAD_CENTER, false),
                    PaneType.ChannelMinus to null,
                    PaneType.ChannelPlus to null,
                    PaneType.Details to KeyPress(KeyEvent.KEYCODE_DPAD_RIGHT, false),
                    PaneType.HorizontalExplorer to null
                )
            }
    }

    fun saveKeyBindings(value: Map<PaneType, KeyPress?>) {
        preferences
            .edit()
            .putString(
                "key_binding",
                Json.encodeToString(
                    buildJsonArray {
                        // Only actions present in the map are written. An action left out comes
                        // back as null on load, not as its default key.
                        value.forEach {
                            add(buildJsonObject {
                                put("action", it.key.name)
                                // An unbound action is written with JSON null for both key_code
                                // and long_press, and getKeyBindings reads it back as null.
                                put("key_code", it.value?.keyCode)
                                put("long_press", it.value?.longPress)
                            })
                        }
                    }
                )
            )
            .commit()
    }
}
