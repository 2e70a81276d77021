package app.settings.actions

import app.movie.Visibility
import fr.selleren.atv.scenes.settings.FilterChannelPage

// Applies the visibility to every listed channel, then reloads the channels
suspend fun filterChannels(page: FilterChannelPage, filter: Visibility) {
    page.channelsFlow.value.forEach { channel ->
        page.channelViewModel.value.setVisibility(channel.identifier, filter)
    }
    FilterChannelPage.loadChannels(page)
}
