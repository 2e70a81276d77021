/*
 * Takes each list emitted for a ReplayFragment and applies it to that fragment's adapter items
 * through withUi, as an AdapterItemsUpdater.
 */
package app.replay

import app.livetv.LiveViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.root.replay.ReplayFragment

class ReplayCaptionCollector(private val fragment: ReplayFragment) : suspend (List<Any>) -> Unit {
  override suspend operator fun invoke(value: List<Any>) {
    ViewHelpers.withUi(AdapterItemsUpdater(fragment, value, null))
  }
}
