/*
 * Collects the shared explorerState flow and runs collectChannels for each state, always with the
 * same screen size.
 */
package app.flow

import coroutines.FlowUtils
import app.access.ScreenSize

suspend fun LiveTvFragment2.loadChannels(screenSize: ScreenSize) {
    FlowUtils.collectWith(LiveTvFragment2.explorerState) { state: ExplorerState ->
        collectChannels(state, screenSize)
    }
}
