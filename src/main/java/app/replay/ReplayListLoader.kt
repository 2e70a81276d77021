package app.replay

import app.ui.ViewHelpers
import fr.selleren.atv.scenes.root.replay.ReplayFragment

class ReplayListLoader(private val fragment: ReplayFragment) : suspend (List<Any>) -> Unit {
  override suspend operator fun invoke(value: List<Any>) {
    fragment.searchQuery.value = ze.r_2.Z1(value)
    ViewHelpers.withUi(ReplayListUpdate(fragment, value))
  }
}
