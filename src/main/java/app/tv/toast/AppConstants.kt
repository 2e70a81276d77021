package app.tv.toast

import app.websocket.stomp.LoggerConfig

/**
 * The setup block of the app's logger settings: AppLogging runs [loggerSetup] on a new
 * LoggerConfig before it hands it out.
 */
class AppConstants private constructor() : (LoggerConfig) -> Unit {
    /** Debug messages reach logcat. */
    override fun invoke(config: LoggerConfig) {
        config.debugEnabled = true
    }

    companion object {
        @JvmField
        val loggerSetup = AppConstants()
    }
}
