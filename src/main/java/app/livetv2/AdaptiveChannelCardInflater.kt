/*
 * Supplies an inflater function that builds the adaptive_channel_card layout and wraps it in
 * ProgressCardBinding, returning it as its ProgressCardBindingBase type.
 */
package app.livetv2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.inflateBinding
import com.zalsavia.ipflix.R
import app.ui.binding.ProgressCardBindingBase as AdaptiveChannelCardBinding
import app.ui.binding.ProgressCardBinding

class AdaptiveChannelCardInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> AdaptiveChannelCardBinding {
    /**
     * The three arguments go unchanged to inflateBinding, and the binding is built from the
     * inflated result by the ProgressCardBinding constructor reference.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): AdaptiveChannelCardBinding =
        inflateBinding(
            inflater,
            R.layout.adaptive_channel_card,
            container,
            attachToParent,
            ::ProgressCardBinding
        )

}
