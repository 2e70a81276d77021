/*
 * Collects pairs of dates into ScheduleRangeLoader with collectLatest, so a newer pair cancels the
 * work still pending for the previous one.
 */
package app.replay

import app.ui.binding.CaptionCardBinding
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ScheduleRangeCollector(private val source: Flow<Pair<LocalDate, LocalDate>>, private val binding: CaptionCardBinding) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    source.collectLatest(ScheduleRangeLoader(binding))
  }
}
