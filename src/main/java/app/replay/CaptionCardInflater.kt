/*
 * Inflates the caption_card layout into a CaptionCardBinding, so it can be passed wherever a
 * three-argument inflater function is expected.
 */
package app.replay

import app.ui.inflateBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CaptionCardBinding
import app.ui.binding.LeadingTrailingBinding

object CaptionCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CaptionCardBinding> {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CaptionCardBinding {
    // The LeadingTrailingBinding constructor is the factory that inflateBinding uses to build the
    // binding.
    return inflateBinding(inflater, com.zalsavia.ipflix.R.layout.caption_card, parent, attach, ::LeadingTrailingBinding)
  }
}
