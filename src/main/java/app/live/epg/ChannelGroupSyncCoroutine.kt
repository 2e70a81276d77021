/*
 * Appends the dialog's current channel to a user group through the dialog's repository. It saves
 * the group first when the repository lacks it, then posts a success or error notice on the main
 * thread.
 */
package app.live.epg

import android.util.Log
import app.data.UserGroupSource as ChannelRepositoryDao
import app.movie.UserGroup
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.ui.runOnMain

/**
 * Adds the dialog's channel to the group, creating the group first when it does not exist yet.
 */
internal class ChannelGroupSyncCoroutine(
    private val dialog: ChannelDetailsDialog,
    private val group: UserGroup
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Without a loaded channel nothing is saved and no notice appears.
            val channel = dialog.channelState.value?.channel ?: return
            val groups = dialog.repository.getGroups().getOrThrow()
            // A group counts as existing when its id matches; no other field is compared.
            if (groups.none { it.id == group.id }) {
                dialog.repository
                    .save(ChannelRepositoryDao(group.id), ChannelGroupUpdate(group))
                    .getOrThrow()
            }
            // The saved list is the group's current channels with this one appended. An existing
            // copy is not removed first, so the channel can appear twice.
            val groupChannels = dialog.repository.getChannels(group).getOrThrow() + listOf(channel)
            dialog.repository
                .save(ChannelRepositoryDao(group.id), ChannelListUpdate(groupChannels))
                .getOrThrow()
            runOnMain(GroupAddedNotice(dialog))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends without an error notice. Any other
            // failure, including one raised by a getOrThrow, is logged and reported.
            throw e
        } catch (e: Throwable) {

            Log.e("System.out", "", e)
            runOnMain(GroupErrorNotice(dialog, e))
        }
    }
}
