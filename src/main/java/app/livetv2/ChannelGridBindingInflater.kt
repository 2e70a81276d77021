package app.livetv2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R
import app.ui.binding.GroupsBaseBinding as FragmentChannelGridBinding

class ChannelGridBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannelGridBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentChannelGridBinding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_channel_grid,
            container,
            attachToParent
        )


}
