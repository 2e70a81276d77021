/*
 * Stores each list's first item in the fragment's searchQuery, then applies the whole list through
 * withUi as a ReplayListUpdate.
 */
package app.replay

import app.livetv.LiveViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.root.replay.ReplayFragment

class ReplayListLoader(private val fragment: ReplayFragment) : suspend (List<Any>) -> Unit {
  override suspend operator fun invoke(value: List<Any>) {
    // An empty list stores null, and the query is set before the UI update starts.
    fragment.searchQuery.value = value.firstOrNull()
    ViewHelpers.withUi(ReplayListUpdate(fragment, value, null))
  }
}
