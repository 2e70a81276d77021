package app.logging

import android.util.Log
import app.tv.toast.AppLogging

/**
 * Writes the app's debug and error messages. [Logger.Default] (Java: `Logger.DEFAULT`) writes to
 * logcat through android.util.Log; other loggers, such as LogcatLogger, implement the same calls.
 */
interface Logger {
    fun debug(tag: String, message: String)

    /** Information worth keeping in a normal run; loggers without a level of their own write it as debug. */
    fun info(tag: String, message: String) {
        debug(tag, message)
    }

    fun error(tag: String = DEFAULT_TAG, message: String = "", throwable: Throwable? = null)

    /** An error when a throwable is given, a debug message otherwise. */
    fun log(tag: String = DEFAULT_TAG, message: String = "", throwable: Throwable? = null) {
        if (throwable != null) error(tag, message, throwable) else debug(tag, message)
    }

    companion object Default : Logger {
        @JvmField
        val DEFAULT_TAG: String = "App"

        @JvmField
        val DEFAULT: Logger = Default

        override fun debug(tag: String, message: String) {
            if (AppLogging.loggerConfig.debugEnabled) Log.d(tag, message)
        }

        override fun info(tag: String, message: String) {
            Log.i(tag, message)
        }

        override fun error(tag: String, message: String, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }
    }
}
