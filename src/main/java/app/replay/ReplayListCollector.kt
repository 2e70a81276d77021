package app.replay

import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ReplayListCollector(private val source: Flow<List<Any>>, private val fragment: ReplayFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    yh.c0_2.l(source, ReplayListLoader(fragment))
  }
}
