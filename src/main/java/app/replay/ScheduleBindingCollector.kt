/*
 * Pairs each value of the view holder's state with the presenter's selected group and collects the
 * pairs through ScheduleRangeCollector. combine emits nothing until both flows have produced a
 * value, and then emits again whenever either one changes.
 */
package app.replay

import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import app.rows.BoundViewHolder
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ScheduleBindingCollector(private val owner: BoundViewHolder, private val viewModel: DateHeaderPresenter, private val binding: CaptionCardBinding) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // coroutineScope returns only after the collection inside it ends, so this call suspends until
    // then.
    @Suppress("UNCHECKED_CAST")
    coroutineScope(ScheduleRangeCollector(combine(owner.state, viewModel.selectedGroup) { item, selected -> Pair(item, selected) } as Flow<Pair<LocalDate, LocalDate>>, binding))
  }
}
