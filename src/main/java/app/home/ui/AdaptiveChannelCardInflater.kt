/*
 * Inflates R.layout.adaptive_channel_card through androidx.databinding and returns the result
 * typed as AdaptiveChannelCardBinding. This lets it be passed wherever a binding factory of this
 * function type is expected.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsavia.ipflix.R
import app.ui.binding.ProgressCardBindingBase as AdaptiveChannelCardBinding

object AdaptiveChannelCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdaptiveChannelCardBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdaptiveChannelCardBinding {
        val raw = app.ui.inflateBinding(inflater, R.layout.adaptive_channel_card, parent, attach) { app.ui.binding.ProgressCardBinding(it) }
        // The cast throws if the layout does not produce an AdaptiveChannelCardBinding.
        return raw as AdaptiveChannelCardBinding
    }
}
