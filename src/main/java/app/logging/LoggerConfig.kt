package app.logging

/** Settings of the default [Logger], filled once at start. */
class LoggerConfig {
    /** Whether debug messages reach logcat; errors always do. */
    var debugEnabled: Boolean = true

    companion object {
        /** The settings [Logger.Default] follows. */
        @JvmStatic
        var current: LoggerConfig = LoggerConfig()
    }
}
