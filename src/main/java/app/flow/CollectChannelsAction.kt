/*
 * Runs a FocusAnimationAction for the fragment, explorer state and screen size through
 * ViewHelpers.runScoped.
 */
package app.flow

import app.access.ScreenSize
import app.ui.ViewHelpers

suspend fun LiveTvFragment2.collectChannels(state: ExplorerState, screenSize: ScreenSize) {
    ViewHelpers.runScoped(FocusAnimationAction(this, state, screenSize, null))
}
