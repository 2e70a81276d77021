/*
 * Runs the combined collection in a supervisorScope, so children it launches fail without
 * cancelling each other; returns when collection ends.
 */
package app.livetv4

import app.rows.BoundViewHolder
import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.supervisorScope

internal suspend fun collectLoad(
    binding: ElevatedButtonBinding,
    adapter: ChannelGroupAdapter,
    holder: BoundViewHolder
) {
    supervisorScope {
        collectCombinedState(
            binding = binding,
            adapter = adapter,
            holder = holder
        )
    }
}
