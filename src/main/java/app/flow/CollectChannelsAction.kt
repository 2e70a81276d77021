/*
 * Runs a FocusAnimationAction for the fragment, explorer state and screen size through
 * ViewHelpers.runScoped.
 */
package app.flow

import app.access.ScreenSize
import app.ui.runScoped

suspend fun LiveTvFragment2.collectChannels(state: ExplorerState, screenSize: ScreenSize) {
    runScoped { FocusAnimationAction(this@collectChannels, state, screenSize, null).invoke(this, null) }
}
