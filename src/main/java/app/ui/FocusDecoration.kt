package app.ui

import android.view.View
import androidx.leanback.widget.BaseGridView

/**
 * Fades the edges of a grid over [length] pixels so the rows scrolled away from the focus fade out:
 * [PlaybackLevel.X] the left and right edges, [PlaybackLevel.Y] the top and bottom ones,
 * [PlaybackLevel.Z] both.
 */
fun installFocusDecoration(grid: BaseGridView, level: PlaybackLevel, length: Int) {
    grid.isHorizontalFadingEdgeEnabled = level != PlaybackLevel.Y
    grid.isVerticalFadingEdgeEnabled = level != PlaybackLevel.X
    grid.setFadingEdgeLength(length)
    grid.overScrollMode = View.OVER_SCROLL_NEVER
}
