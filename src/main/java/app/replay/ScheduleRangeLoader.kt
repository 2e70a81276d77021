/*
 * For each pair of dates, runs a DateCheckIcon on the caption card binding through withUi, passing
 * the first date and then the second.
 */
package app.replay

import app.ui.withUi
import kotlinx.coroutines.CoroutineScope
import app.ui.binding.CaptionCardBinding
import java.time.LocalDate

class ScheduleRangeLoader(private val binding: CaptionCardBinding) : suspend (Pair<LocalDate, LocalDate>) -> Unit {
  override suspend operator fun invoke(range: Pair<LocalDate, LocalDate>) {
    @Suppress("UNCHECKED_CAST")
    withUi(DateCheckIcon(binding, range.component1(), range.component2(), null) as suspend CoroutineScope.() -> Unit)
  }
}
