/*
 * Saves a selection for a user group: the item strings become a ChannelListRequest and the group's
 * id a GroupIdRequest, both passed to pickerViewModel's saveSelection.
 */
package app.calralio

import data.ChannelListRequest
import data.GroupIdRequest

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import app.movie.UserGroup

internal class ChannelSelectionSubmitter(
    private val items: List<String>,
    private val dialog: CalraLioDialog,
    private val request: UserGroup,
) {
    suspend fun submit() {
        val selection = ChannelListRequest(items)
        dialog.pickerViewModel.value.saveSelection(GroupIdRequest(request.id), selection)
    }
}
