/*
 * The clicks of a channel card on the Live tab of the root screen: a click opens the live TV scene
 * on the channel (LiveTvFragment, route FailAction), which plays it; a long press opens the
 * channel's details (ChannelDetailsDialog) over the tab.
 */
package app.livetv

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.logging.Logger
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import ui.FailAction as LiveTvRoute

/** Opens the live TV scene on the card's channel. */
class OpenLiveChannel(private val wrapper: ChannelWrapper) : View.OnClickListener {
    override fun onClick(view: View) {
        runCatching { view.findNavController().navigate(LiveTvRoute(wrapper.channel.identifier)) }
            .onFailure { Logger.error(throwable = it) }
    }
}

/** Opens the details of the card's channel over the fragment the card is shown in. */
class OpenChannelDetails(private val wrapper: ChannelWrapper) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull() ?: return true
        ChannelDetailsDialog.show(fragment.childFragmentManager, wrapper, false)
        return true
    }
}
