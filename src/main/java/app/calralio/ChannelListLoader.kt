/*
 * Switches to the main context, then passes each channel list to CalraLioSetup.applyChannelList
 * for the dialog.
 */
package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import app.movie.Category

import util.withMainContext

internal class ChannelListLoader(
    private val dialog: CalraLioDialog,
) {
    suspend fun load(result: List<Category>) = withMainContext {
        CalraLioSetup.applyChannelList(dialog, result)
    }
}
