/*
 * Passes the selected season position to a FocusScroller for the fragment, run through
 * ViewHelpers.withMainContext.
 */
package app.vod.details

import app.ui.ViewHelpers

/**
 * Handles season selection behavior.
 */
class SeasonSelectionHandler(
    private val viewModel: VodRowsFragment
) {
    suspend fun onSeasonSelected(position: Int) {
        ViewHelpers.withMainContext(FocusScroller(viewModel, position))
    }
}
