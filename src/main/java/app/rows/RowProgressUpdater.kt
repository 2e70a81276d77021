/*
 * Applies a progress value to the row through fadeIn, inside withMainContext.
 */
package app.rows

import app.ui.withMainContext

class RowProgressUpdater(private val row: BaseGridViewHolder) {
    suspend fun update(progress: Float) {
        withMainContext { fadeIn(row, progress) }
    }
}
