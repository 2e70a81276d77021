package app.home.ui

import androidx.lifecycle.lifecycleScope
import app.flow.MutableState
import app.flow.StateFlowSource
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.rows.LifecycleFunctionCollector
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CardPresenter(
    val callback: Function1<Any, Unit>,
    flow: MutableState<ActionState>
) : ItemBinder<CaptionCardBinding>(
    inflater = CaptionCardInflater
) {
    val flow: StateFlowSource<ActionState> = flow

    override fun createViewHolder(binding: CaptionCardBinding): BoundViewHolder {
        val holder = super.createViewHolder(binding)
        val listener = FocusChangeListener(binding, 4)
        val cardView = binding.cardView
        cardView.setOnFocusChangeListener(listener)
        // Apply the current focus state right away.
        listener.onFocusChange(cardView, cardView.hasFocus())
        holder.lifecycleScope.launch(
            Dispatchers.Default,
            block = LifecycleFunctionCollector(holder, CombinedFlowCollector(holder, this, binding))
        )
        return holder
    }
}
