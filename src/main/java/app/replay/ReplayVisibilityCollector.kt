/*
 * Passes the host's isRefreshing state to yh.c0_2.l, together with a ReplayFlagCollector for that
 * host.
 */
package app.replay

import kotlinx.coroutines.CoroutineScope

class ReplayVisibilityCollector(private val host: EpgFragment) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    yh.c0_2.l(host.isRefreshing, ReplayFlagCollector(host))
  }
}
