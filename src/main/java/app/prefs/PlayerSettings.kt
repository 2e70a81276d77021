/*
 * Holds playback preferences as SharedPreferences property delegates, with every key prefixed by
 * keyPrefix. This lets several instances share one preferences file without key collisions; for
 * example, the prefix live_ gives live_bufferSize.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.time.Duration.Companion.seconds

class PlayerSettings(preferences: SharedPreferences, keyPrefix: String) : PlayerConfig {

    /**
     * Fast-forward and rewind steps both default to 15 seconds.
     */
    var fastForwardDuration by preferences.duration(
        key = keyPrefix + "fastForwardDuration",
        default = 15.seconds
    )

    var fastRewindDuration by preferences.duration(
        key = keyPrefix + "fastRewindDuration",
        default = 15.seconds
    )

    var bufferSize by preferences.int(
        key = keyPrefix + "bufferSize",
        default = 0
    )

    var audioPassthrough by preferences.boolean(
        key = keyPrefix + "audioPassthrough",
        default = false
    )

    var tunneledPlayback by preferences.boolean(
        key = keyPrefix + "tunneledPlayback",
        default = false,
    )

    var matchFrameRate by preferences.boolean(
        key = keyPrefix + "matchFrameRate",
        default = false
    )

    var showNotification by preferences.boolean(
        key = keyPrefix + "showNotification",
        default = false
    )

    /**
     * showBufferingLoader is the only toggle here that defaults to true.
     */
    var showBufferingLoader by preferences.boolean(
        key = keyPrefix + "showBufferingLoader",
        default = true
    )
}
