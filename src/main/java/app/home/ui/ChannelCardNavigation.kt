/*
 * Where a click on a channel card of the Live tab leads: a ResumeAction opens the channel's replay
 * listing (the per-channel guide, route AddPlaylistNavigation), an ErrorAction the live TV scene on
 * the channel (route FailAction), which plays it.
 */
package app.home.ui

import android.view.View
import androidx.navigation.findNavController
import app.logging.Logger
import app.tv.toast.ErrorAction
import app.tv.toast.Marker
import app.tv.toast.ResumeAction
import ui.AddPlaylistNavigation
import ui.FailAction

object ChannelCardNavigation {
    @JvmStatic
    fun open(view: View, action: Marker) {
        runCatching {
            when (action) {
                is ResumeAction -> view.findNavController().navigate(AddPlaylistNavigation(action.id))
                is ErrorAction -> view.findNavController().navigate(FailAction(action.channelId))
                else -> Unit
            }
        }.onFailure { Logger.error(throwable = it) }
    }
}
