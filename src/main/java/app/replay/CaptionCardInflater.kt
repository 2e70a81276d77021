package app.replay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CaptionCardBinding

object CaptionCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CaptionCardBinding> {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CaptionCardBinding {
    return CaptionCardBinding.inflate(inflater, parent, attach)
  }
}
