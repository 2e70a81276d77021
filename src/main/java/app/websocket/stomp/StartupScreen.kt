package app.websocket.stomp

/** The screen opened after the splash. */
enum class StartupScreen {
    Home,
    LiveTv,
}
