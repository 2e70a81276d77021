package app.ui

import app.movie.Dimension
import kotlin.math.roundToInt

/**
 * Something that knows the screen density and font scale it is drawn with, and so can turn
 * dp lengths into pixels.
 */
interface ScaleAware {
    val density: Float

    val fontScale: Float

    /** This length in pixels. */
    fun Dimension.toPx(): Float = value * density

    /** This length in whole pixels. */
    fun Dimension.roundToPx(): Int = toPx().let { if (it.isInfinite()) Int.MAX_VALUE else it.roundToInt() }
}
