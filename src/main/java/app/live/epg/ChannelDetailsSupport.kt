/*
 * What the channel details dialog's helpers call on the stores: a channel or a provider group by
 * id, the user's groups and the writes of a group (created with its name, then given its
 * channels), the groups menu, and the notices shown once the channel was added to a group or could not be.
 */
package app.live.epg

import android.widget.Toast
import app.catalog.CategoryRepository
import app.data.ChannelEpgQueryDao
import app.data.ChannelFetcher
import app.data.ChannelProvider
import app.data.ExplicitChannels
import app.data.FetchMode
import app.data.GroupDetails
import app.data.UserGroupSource
import app.movie.Category
import app.movie.Channel
import app.movie.Group
import app.movie.Identifier
import app.movie.UserGroup
import app.reorder.ActionHolder
import app.reorder.ActionItem
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import kotlinx.coroutines.CoroutineScope

/** The channels of the library. */
internal val ChannelProvider.channels: ChannelFetcher get() = fetcher

/** The channel [id], read from the library. */
internal suspend fun ChannelFetcher.fetchWithFallback(id: Identifier, mode: FetchMode): Result<Channel> = fetch(id, mode)

/** The provider groups (categories) of the library. */
internal val CategoryRepository.groups: CategoryRepository get() = this

/** The provider group [id]; a failure when it is not stored. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun CategoryRepository.fetchWithFallback(id: Identifier, mode: FetchMode): Result<Category> =
    runCatching { fetchCategory(id) }

/** The user's groups. */
internal suspend fun ChannelEpgQueryDao.getGroups(): Result<List<UserGroup>> =
    loadGroups().map { groups -> groups.filterIsInstance<UserGroup>() }

/** The channels of [group]. */
internal suspend fun ChannelEpgQueryDao.getChannels(group: Group): Result<List<Channel>> = loadItems(group)

/** Creates the user group [group], with its name and no channel. */
internal class ChannelGroupUpdate(val group: UserGroup)

/** Sets the channels of a user group, in this order. */
internal class ChannelListUpdate(val channels: List<Channel>)

/** Writes [update] to the user group [target]. */
internal suspend fun ChannelEpgQueryDao.save(target: UserGroupSource, update: Any): Result<Any> = when (update) {
    is ChannelGroupUpdate -> upsertChannel(target, ExplicitChannels(GroupDetails(update.group.name), emptyList()))
    is ChannelListUpdate -> runCatching {
        val name = getGroups().getOrThrow().first { it.id == target.id }.name
        upsertChannel(target, ExplicitChannels(GroupDetails(name), update.channels.distinctBy { it.identifier })).getOrThrow()
    }
    else -> Result.failure(IllegalArgumentException("Unknown group change $update"))
}

/** Tells that the channel was added to the group: the first commit's ReloadChannelsCoroutine, which posts ChannelDetailsAction's message. */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun GroupAddedNotice(dialog: ChannelDetailsDialog): suspend CoroutineScope.() -> Unit =
    ReloadChannelsCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit

/** The groups menu that ChannelDetailsAction opens: "Create a new group", then the user's groups; the channel goes to the one chosen. */
internal class ActionHandler(private val dialog: ChannelDetailsDialog) : suspend (ActionHolder) -> Unit {
    override suspend fun invoke(menu: ActionHolder) {
        val groups = runCatching { dialog.repository.getGroups().getOrThrow() }.getOrDefault(emptyList())
        menu.items.value = buildList {
            add(ActionItem(null, null, dialog.getString(R.string.create_a_new_group), null) { dialog.createGroup() })
            groups.forEach { group ->
                add(ActionItem(null, null, group.name, null) { dialog.addToGroup(group) })
            }
        }
    }
}

/** Tells that the channel could not be added to the group, and why. */
internal class GroupErrorNotice(private val dialog: ChannelDetailsDialog, private val error: Throwable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = dialog.context ?: return
        val message = context.getString(R.string.an_error_occured, error.message ?: "Code 1")
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
