/*
 * Fetches a channel by identifier through the dialog's channel view model and publishes it to
 * eventChannel; a failed fetch returns early, leaving eventChannel unchanged.
 */
package app.live.epg

import app.movie.Identifier
import app.data.FetchMode
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog

internal suspend fun loadChannelEpg(dialog: ChannelEpgDialog, channelId: Identifier) {
    val repository = dialog.channelViewModel.value
    val fetched = repository.channels.fetchWithFallback(channelId, FetchMode.DEFAULT)
    val channel = fetched.getOrNull() ?: return
    dialog.eventChannel.value = channel
}
