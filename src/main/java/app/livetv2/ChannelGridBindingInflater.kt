/*
 * Inflates fragment_channel_grid for LiveTvFragment2, which passes this object to its
 * BindingFragment constructor. The result is wrapped as GroupsBinding, whose leftGrid and
 * rightGrid the fragment then configures.
 */
package app.livetv2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.inflateBinding
import com.zalsavia.ipflix.R
import app.ui.binding.GroupsBaseBinding as FragmentChannelGridBinding
import app.ui.binding.GroupsBinding

class ChannelGridBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannelGridBinding {
    /**
     * The container and attach flag go straight to inflateBinding, so the caller decides whether
     * the root is attached.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentChannelGridBinding =
        inflateBinding(
            inflater,
            R.layout.fragment_channel_grid,
            container,
            attachToParent,
            ::GroupsBinding
        )


}
