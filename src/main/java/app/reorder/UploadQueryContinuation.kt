/*
 * Binds the reorder dialog's channels to elevated buttons and lets one of them be lifted and
 * moved. The shared pendingChannel flow holds the lifted item, and a click toggles it. Each view
 * holder combines its state with that item to pick a scale. While a card is lifted, a key-down of
 * D-pad up or down on it calls ReorderMoves.move with -1 or +1.
 */
package app.reorder

import android.view.KeyEvent
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Presents the channels of the reorder dialog. A click lifts a channel ([pendingChannel], shown
 * larger); up and down then move it through [moves], and another click puts it down.
 */
class UploadQueryContinuation(
    private val moves: ReorderMoves,
    private val pendingChannel: MutableStateFlow<Any?>,
) : ItemBinder<ElevatedButtonBinding>(ElevatedButtonBindingInflater) {

    /** Whether a channel is lifted ([ClickAction.SCALE_UP]) or not. */
    val selection: Flow<ClickAction?> =
        pendingChannel.map { if (it != null) ClickAction.SCALE_UP else ClickAction.SCALE_DOWN }

    override fun createViewHolder(binding: ElevatedButtonBinding): BoundViewHolder = object : BoundViewHolder(binding) {
        override suspend fun awaitState() {
            // The scale is 1.05 only when the holder's item equals the lifted one: lifting A gives
            // A 1.05 and every other card 1. distinctUntilChanged skips repeated scales.
            state.combine(pendingChannel) { item, pending -> if (item != null && item == pending) 1.05f else 1f }
                .distinctUntilChanged()
                .collectLatest { ElevatedButtonScaleUpdater(binding)(it) }
        }
    }

    override fun BoundViewHolder.bind(value: Any) {
        val item = value as MovieFetcher
        val binding = binding as ElevatedButtonBinding
        binding.titleView.text = item.channel_name
        binding.cardView.setOnClickListener {
            pendingChannel.value = if (pendingChannel.value == item) null else item
        }
        // Other cards and key-up events return false, so normal focus movement handles them. A
        // move on the lifted card returns true, which consumes the key.
        binding.cardView.setOnKeyListener { _, keyCode, event ->
            if (pendingChannel.value != item || event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> moves.move(item, -1)
                KeyEvent.KEYCODE_DPAD_DOWN -> moves.move(item, 1)
                else -> false
            }
        }
    }
}
