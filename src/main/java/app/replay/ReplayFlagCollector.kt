/*
 * Forwards each Boolean to withUi as a ReplayFlagUpdate for the EpgFragment.
 */
package app.replay

import app.ui.ViewHelpers

class ReplayFlagCollector(private val host: EpgFragment) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(value: Boolean) {
    ViewHelpers.withUi(ReplayFlagUpdate(host, value))
  }
}
