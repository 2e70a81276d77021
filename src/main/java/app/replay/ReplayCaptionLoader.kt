/*
 * Passes each emitted list to withUi as a RowsUpdate for the given EpgFragment.
 */
package app.replay

import app.livetv.LiveViewHelpers as ViewHelpers

class ReplayCaptionLoader(private val host: EpgFragment) : suspend (List<Any>) -> Unit {
  override suspend operator fun invoke(value: List<Any>) {
    ViewHelpers.withUi(RowsUpdate(host, value, null))
  }
}
