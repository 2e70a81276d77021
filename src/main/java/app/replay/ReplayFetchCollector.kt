/*
 * Collects a flow of lists into ReplayCaptionCollector with collectLatest, so a newer list cancels
 * an update still running for the previous one.
 */
package app.replay

import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ReplayFetchCollector(private val source: Flow<List<Any>>, private val fragment: ReplayFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    source.collectLatest(ReplayCaptionCollector(fragment))
  }
}
