package app.replay

import app.ui.ViewHelpers

class ReplayCaptionLoader(private val host: EpgFragment) : suspend (List<Any>) -> Unit {
  override suspend operator fun invoke(value: List<Any>) {
    ViewHelpers.withUi(ReplayCaptionUpdate(host, value))
  }
}
