/*
 * Resolves an auth API and an account repository from the injection container, then runs a
 * DeviceSyncWorker with them.
 */
package app.tv.toast

import app.data.AccountRepository
import app.data.AuthApi
import app.di.InjectionHolder
import app.sync2.DeviceSyncWorker
import kotlinx.coroutines.coroutineScope
import org.kodein.di.instance

object DeviceSyncInjector {
    suspend fun keepDeviceSynced() {
        // Both dependencies are resolved lazily from the injection container
        val authResolver: AuthApi by InjectionHolder.injection.di.instance()
        val syncResolver: AccountRepository by InjectionHolder.injection.di.instance()
        // coroutineScope returns only after the block and any children launched inside it
        // complete.
        coroutineScope {
            DeviceSyncWorker(
                authResolver = authResolver,
                syncResolver = syncResolver,
            ).process()
        }
    }
}
