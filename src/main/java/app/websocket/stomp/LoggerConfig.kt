package app.websocket.stomp

/**
 * Settings of the default logger (app.logging.Logger), filled once at start by
 * app.tv.toast.AppConstants.loggerSetup and kept in app.tv.toast.AppLogging.loggerConfig.
 */
class LoggerConfig {
    /** Whether debug messages reach logcat; errors always do. */
    @JvmField
    var debugEnabled: Boolean = false
}
