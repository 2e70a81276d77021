/*
 * Supplies the function that item binders use to build caption card bindings from the caption_card
 * layout.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CaptionCardBinding
import app.ui.binding.LeadingTrailingBinding
import app.ui.inflateBinding

internal object CaptionCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CaptionCardBinding> {
    /**
     * Inflation goes through inflateBinding, which gets the layout, the optional parent, the
     * attach flag and the LeadingTrailingBinding constructor as the factory for the result.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): CaptionCardBinding = inflateBinding(layoutInflater, com.zalsavia.ipflix.R.layout.caption_card, viewGroup, attachToParent, ::LeadingTrailingBinding)
}
