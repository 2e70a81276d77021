/*
 * Shows a channel list in the dialog on the main context: the adapter receives the list first,
 * then the loading spinner is hidden.
 */
package app.calralio

import android.view.View

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import app.movie.Category

import util.withMainContext

internal class ChannelListRefresher(
    private val dialog: CalraLioDialog,
) {
    suspend fun refresh(result: List<Category>) = withMainContext {
        dialog.adapter.setList(result)
        dialog.channelLoadingSpinner.setVisibility(View.GONE)
    }
}
