/*
 * Follows focus on an actor card. When focused, it raises the card and both text views by
 * dimensions scaled through the presenter's page cache; when focus leaves, it drops them to zero.
 */
package app.cards

import app.movie.dimen
import app.rows.BoundViewHolder
import app.ui.binding.AbstractCardBinding as ActorCardBinding

class FocusElevationUpdater(
    private val binding: ActorCardBinding,
    private val presenter: BoundViewHolder,
    private val mode: Int
) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {
        binding.card.cardElevation = if (focused) presenter.pageCache.scaleDimen(dimen(16)).toFloat() else 0f
        binding.title.elevation = if (focused) presenter.pageCache.scaleDimen(dimen(20)).toFloat() else 0f
        binding.subtitle.elevation = if (focused) presenter.pageCache.scaleDimen(dimen(20)).toFloat() else 0f
        // Only mode 0 also sets the selected state of the text views, so selected-state styling
        // follows focus; other modes leave selection unchanged.
        if (mode == 0) {
            binding.title.isSelected = focused
            binding.subtitle.isSelected = focused
        }
    }
}
