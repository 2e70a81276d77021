/*
 * Wraps CaptionCardBinding.inflate as a function object taking inflater, optional parent and
 * attach flag, for use as a binding factory.
 */
package app.replay

import app.ui.inflateBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CaptionCardBinding
import app.ui.binding.LeadingTrailingBinding

internal object CaptionCardInflater2: (LayoutInflater, ViewGroup?, Boolean) -> CaptionCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CaptionCardBinding {
        return inflateBinding(inflater, com.zalsavia.ipflix.R.layout.caption_card, parent, attachToParent, ::LeadingTrailingBinding)
    }
}
