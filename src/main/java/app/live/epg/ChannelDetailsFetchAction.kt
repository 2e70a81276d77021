/*
 * Fetches the listing for the wrapped channel's identifier through the dialog view model's
 * listLoader, returning an empty list on failure.
 */
package app.live.epg

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import app.livetv.ChannelWrapper

internal suspend fun fetchChannelDetails(value: ChannelWrapper, dialog: ChannelDetailsDialog): Any? {
    val repository = dialog.getViewModel()
    return repository.listLoader.fetch(value.channel.identifier).getOrDefault(emptyList())
}
