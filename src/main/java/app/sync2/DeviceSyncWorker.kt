package app.sync2

import app.data.AccountRepository
import app.data.AuthApi
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

/**
 * Keeps this device synced with the cloud while it runs (started from the splash screen through
 * DeviceSyncInjector): whenever a user is signed in it runs a sync round, then waits, shorter when
 * the service asks for live updates.
 */
class DeviceSyncWorker(
    private val authResolver: AuthApi,
    private val syncResolver: AccountRepository,
) {
    suspend fun process() {
        val repository = SyncRepository(lazyOf(syncResolver))
        while (true) {
            var live = false
            if (authResolver.currentUser().isSuccess) {
                repository.sync()
                live = LiveUpdateChecker(repository).isLiveUpdateEnabled().getOrDefault(false)
            }
            delay(if (live) LIVE_INTERVAL else INTERVAL)
        }
    }

    private companion object {
        val INTERVAL = 15.minutes
        val LIVE_INTERVAL = 1.minutes
    }
}
