package app.websocket.stomp

import app.prefs.NetworkSettings

/** The app's settings, as the container hands them out (implemented by app.prefs.AppConfig). */
interface Navigator {
    val networkSettings: NetworkSettings

    /** The playlist shown at start; null until one is chosen. */
    var selectedPlaylistId: String?

    /** The screen opened after the splash. */
    var startupScreen: StartupScreen
}
