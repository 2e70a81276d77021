/*
 * Looks up the host's selected group in the view model's groups each time either one changes, and
 * sends the result to ReplayCaptionLoader, with an empty list when nothing is stored under that
 * key.
 */
package app.replay

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ReplayStateCollector(private val viewModel: EpgViewModel, private val host: EpgFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    combine(viewModel.groups, host.selectedGroupState) { days, date -> days[date].orEmpty() }.collectLatest(ReplayCaptionLoader(host))
  }
}
