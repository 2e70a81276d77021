/*
 * Collects selection only while the holder is at least STARTED; repeatOnLifecycle cancels on stop,
 * restarts on the next start, and returns once the holder is destroyed.
 */
package app.livetv4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.rows.BoundViewHolder
import app.ui.binding.ElevatedButtonBinding

internal suspend fun collectLifecycle(
    binding: ElevatedButtonBinding,
    adapter: ChannelGroupAdapter,
    holder: BoundViewHolder
) {
    holder.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLoad(
            binding = binding,
            adapter = adapter,
            holder = holder
        )
    }
}
