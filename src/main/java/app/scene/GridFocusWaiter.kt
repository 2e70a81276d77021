/*
 * Clears the selected header, waits a second, and then sends each item of the row's horizontal
 * grid to AdapterItemLoader.
 */
package app.scene

import androidx.leanback.widget.c0_2
import app.rows.BaseGridViewHolder
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.observeItems
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/** @suppress */
internal object GridFocusWaiter {

    suspend fun wait(fragment: FocusModule, holder: c0_2) {
        val selectedState = fragment.selectedState
        val viewHolder = holder.R as? BaseGridViewHolder
        // A holder without a BaseGridViewHolder leaves the selection null and stops here.
        if (viewHolder == null) {
            selectedState.value = null
            return
        }

        selectedState.value = null
        delay(1000)
        // The holder's binding must be a HorizontalGridBaseBinding, or this cast throws.
        val grid = (viewHolder.binding as HorizontalGridBaseBinding).horizontalGrid
        // collectLatest cancels a pending 500 ms load when a newer item arrives.
        grid.observeItems().collectLatest { AdapterItemLoader.load(fragment, it) }
    }
}
