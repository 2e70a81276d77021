package app.replay

import app.coroutine.MultiSuspendLambda
import app.rows.BoundViewHolder
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ScheduleBindingCollector(private val owner: BoundViewHolder, private val viewModel: DateHeaderPresenter, private val binding: CaptionCardBinding) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    h2.o0_2.u(ScheduleRangeCollector(combine(owner.state, viewModel.selectedGroup, MultiSuspendLambda(13, null)), binding))
  }
}
