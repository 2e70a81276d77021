/*
 * Binds caption cards for category rows. Each card shows a title, hides its icon and reports
 * clicks to the callback. A shared action-state flow is checked against each holder's current
 * item, so the card of the current category stays activated.
 */
package app.home.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow as MutableState
import kotlinx.coroutines.flow.StateFlow as StateFlowSource
import app.movie.Category
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class CardPresenter(
    val callback: Function1<Any, Unit>,
    flow: MutableState<ActionState>
) : ItemBinder<CaptionCardBinding>(
    inflater = CaptionCardInflater
) {
    /**
     * Exposed read-only, so other binders can observe the state but cannot write to it.
     */
    val flow: StateFlowSource<ActionState> = flow

    override fun BoundViewHolder.bind(value: Any) {
        val binding = binding as CaptionCardBinding
        // A Category shows its name, and any other value falls back to its toString text.
        binding.titleView.text = (value as? Category)?.name ?: value.toString()
        binding.iconView.visibility = View.GONE
        binding.cardView.setOnClickListener { callback(value) }
    }

    override fun createViewHolder(binding: CaptionCardBinding): BoundViewHolder {
        val holder = super.createViewHolder(binding)
        // The card of the category shown as a grid stays marked.
        holder.lifecycleScope.launch(Dispatchers.Main) {
            // This is true only when the holder has an item and the state is a CategoryHolder
            // whose category equals that item. collectLatest applies the newest result whenever
            // either flow changes.
            combine(holder.state, flow) { item, state -> item != null && (state as? CategoryHolder)?.category == item }
                .collectLatest { binding.cardView.isActivated = it }
        }
        return holder
    }
}
