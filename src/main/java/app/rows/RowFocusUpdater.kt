/*
 * Waits for the grid container's layout, reads its layout params, and turns the given index into a
 * row progress value.
 */
package app.rows

import app.home.MultiActionLambda
import app.logging.AppLogger
import app.ui.awaitLayout
import app.ui.binding.HorizontalGridBaseBinding
import com.bumptech.glide.B0

class RowFocusUpdater(private val row: BaseGridViewHolder) {
    suspend fun update(index: Int) {
        val layoutParams = ((row.binding as HorizontalGridBaseBinding).gridContainer)
            .awaitLayout(MultiActionLambda.READ_LAYOUT_PARAMS) as androidx.recyclerview.widget.d_2?

        if (layoutParams == null)
            // The failure is only logged. Execution continues, and progress is set to 1 below.
            AppLogger.B0("Base row viewholder", "Getting params failed")

        // Progress is 1 when the params are missing or the index is Integer.MAX_VALUE. Otherwise
        // it is 0.5 when a() exceeds the index, 0 when a() is smaller, and 1 when they are equal.
        // For example, a() of 3 with index 2 gives 0.5.
        row.progress.value =
            if (layoutParams == null || index == Integer.MAX_VALUE) 1f
            else when {
                layoutParams.a() > index -> 0.5f
                layoutParams.a() < index -> 0f
                else -> 1f
            }
    }
}
