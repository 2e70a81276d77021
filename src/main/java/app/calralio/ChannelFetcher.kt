package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import app.movie.Category

/** Fetches the channels of a device category through the pickerViewModel; a null category or a failed fetch yields an empty list. */
internal class ChannelFetcher(
    private val dialog: CalraLioDialog,
) {
    suspend fun fetch(deviceCategory: Category?): List<Category>? = if (deviceCategory == null) {
        emptyList()
    } else {
        val cats = dialog.pickerViewModel.value
        val result = cats.fetchChannels(deviceCategory.identifier, Int.MAX_VALUE)
        result.getOrElse { emptyList() }
    }
}
