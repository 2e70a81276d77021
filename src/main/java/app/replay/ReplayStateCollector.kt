package app.replay

import app.coroutine.MultiSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ReplayStateCollector(private val viewModel: EpgViewModel, private val host: EpgFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    yh.c0_2.l(combine(viewModel.groups, host.selectedGroupState, MultiSuspendLambda(14, null)), ReplayCaptionLoader(host))
  }
}
