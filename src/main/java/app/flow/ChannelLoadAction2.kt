/*
 * Collects the shared explorerState flow and runs collectChannels for each state, always with the
 * same screen size.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import app.access.ScreenSize

suspend fun LiveTvFragment2.loadChannels(screenSize: ScreenSize) {
    LiveTvFragment2.explorerState.collect { state: ExplorerState ->
        collectChannels(state, screenSize)
    }
}
