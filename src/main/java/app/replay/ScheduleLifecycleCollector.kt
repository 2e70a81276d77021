package app.replay

import app.rows.BoundViewHolder
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.CoroutineScope

class ScheduleLifecycleCollector(private val owner: BoundViewHolder, private val viewModel: DateHeaderPresenter, private val binding: CaptionCardBinding) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    of.i0_2.U(owner, androidx.lifecycle.o_2.STARTED, ScheduleBindingCollector(owner, viewModel, binding))
  }
}
