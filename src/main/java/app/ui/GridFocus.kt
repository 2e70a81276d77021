/*
 * Focus and selection helpers of the leanback grids of the root screen's pages.
 */
@file:JvmName("GridFocus")

package app.ui

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.movie.Dimension

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Keeps the selected item of the grid [offset] from its start edge while focus moves along
 * [axis] (X: horizontally, Y: vertically).
 */
fun BaseGridView.installFocusRegion(axis: PlaybackLevel, offset: Dimension) {
    windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
    windowAlignmentOffset = (offset.value * resources.displayMetrics.density).toInt()
    windowAlignmentOffsetPercent = BaseGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED
    itemAlignmentOffsetPercent = 0f
    if (axis == PlaybackLevel.Y) isFocusDrawingOrderEnabled = true
}

/** The adapter positions the grid selects, as they change (-1 when nothing is selected). */
fun BaseGridView.selectionFlow(): Flow<Int> = callbackFlow {
    val listener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int,
        ) {
            trySend(position)
        }
    }
    addOnChildViewHolderSelectedListener(listener)
    awaitClose { removeOnChildViewHolderSelectedListener(listener) }
}
