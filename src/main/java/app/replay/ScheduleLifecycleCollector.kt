/*
 * Runs ScheduleBindingCollector each time the view holder reaches STARTED. repeatOnLifecycle
 * cancels that run when the lifecycle falls below STARTED and starts a fresh run on the next
 * start.
 */
package app.replay

import app.rows.BoundViewHolder
import app.ui.binding.CaptionCardBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ScheduleLifecycleCollector(private val owner: BoundViewHolder, private val viewModel: DateHeaderPresenter, private val binding: CaptionCardBinding) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, ScheduleBindingCollector(owner, viewModel, binding))
  }
}
