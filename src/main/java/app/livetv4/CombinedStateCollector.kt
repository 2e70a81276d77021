/*
 * Turns the adapter's selected group and the holder's state into one flag, true when they are
 * equal by ==, and passes each new flag to collectSelectionFlag.
 */
package app.livetv4

import app.rows.BoundViewHolder
import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun collectCombinedState(
    binding: ElevatedButtonBinding,
    adapter: ChannelGroupAdapter,
    holder: BoundViewHolder
) {
    combine(
        adapter.selectedGroup,
        holder.state
    ) { selected, item ->
        selected == item
    }.collectLatest { isSelected ->
        collectSelectionFlag(
            binding = binding,
            isSelected = isSelected
        )
    }
}
