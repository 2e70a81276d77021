/*
 * Starts a refresh job for each content section that the provider's refresh preferences enable:
 * live, movies and series. Each job runs as a child coroutine and is launched after a fixed pause.
 */
package fr.selleren.work

import app.movie.ProviderAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// pause before each enabled section is launched
private val syncDelay = 3000L

/**
 * The delays run in the caller's coroutine, so with all three sections enabled the launches happen
 * at 3, 6 and 9 seconds.
 */
suspend fun CoroutineScope.pendingSyncLauncher(provider: ProviderAccount, task : RefreshPlaylistTask) {
    if (provider.refreshPreferences.live) {
        delay(syncDelay)
        launch { channelRefreshCoroutine(provider, task) }
    }

    if (provider.refreshPreferences.movies) {
        delay(syncDelay)
        launch { movieRefreshCoroutine(provider, task) }
    }

    if (provider.refreshPreferences.series) {
        delay(syncDelay)
        launch { seriesRefreshCoroutine(provider, task) }
    }
}
