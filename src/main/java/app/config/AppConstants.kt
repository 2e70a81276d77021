package app.config

import android.content.Context
import app.logging.Logger
import app.websocket.stomp.Navigator
import modules.ModuleHolder
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import app.prefs.AppConfig as SettingsStore

/**
 * Fills AppConfig's module: the app's settings store (one per process, over the app's shared
 * preferences), handed out as itself and as the Navigator view, and the app's logger.
 */
object AppConstants {
    fun invoke(holder: ModuleHolder) {
        holder.module = DI.Module("preferences") {
            bind<SettingsStore>() with singleton { SettingsStore(instance<Context>()) }
            bind<Navigator>() with provider { instance<SettingsStore>() }
            bind<Logger>() with singleton { Logger.Default }
        }
    }
}
