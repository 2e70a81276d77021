package app.livetv2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R
import app.ui.binding.ProgressCardBindingBase as AdaptiveChannelCardBinding

class AdaptiveChannelCardInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> AdaptiveChannelCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): AdaptiveChannelCardBinding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.adaptive_channel_card,
            container,
            attachToParent
        )

}
