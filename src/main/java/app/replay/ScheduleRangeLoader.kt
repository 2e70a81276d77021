package app.replay

import app.ui.ViewHelpers
import app.ui.binding.CaptionCardBinding
import java.time.LocalDate

class ScheduleRangeLoader(private val binding: CaptionCardBinding) : suspend (Pair<LocalDate, LocalDate>) -> Unit {
  override suspend operator fun invoke(range: Pair<LocalDate, LocalDate>) {
    ViewHelpers.withUi(
      ScheduleRangeUpdate(binding, range.component1(), range.component2())
    )
  }
}
