package app.websocket.stomp

/** The app's settings under the name SelectedSourceLoader reads the saved playlist id by. */
typealias AppPreferences = Navigator
