/*
 * Starts two independent coroutines on Dispatchers.Default in the caller's scope, both working on
 * the same page. load returns at once without waiting for either.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.EpgSourcePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpgSourceLoader(
    private val scope: CoroutineScope,
    private val page: EpgSourcePage,
) {
  fun load() {
    scope.launch(Dispatchers.Default) { loadEpgSources(page) }
    scope.launch(Dispatchers.Default, block = EpgSourceCoroutine(page))
  }
}
