/*
 * Waits one second, then refreshes the launcher through LauncherUpdater.
 */
package app.epg.flow

import app.movie.ContentType
import kotlinx.coroutines.delay

class DelayedWatchStart {

    suspend fun run(contentType: ContentType?) {
        delay(1_000L)
        LauncherUpdater.update()
    }
}
