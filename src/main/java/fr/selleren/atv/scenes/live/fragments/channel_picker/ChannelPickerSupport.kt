/*
 * What the channel picker of a user group (CalraLioDialog) works with: its layout, the groups of
 * the current playlist to choose channels from, the channels of the chosen group, the group's own
 * channels and their storage, and the cards of a group and of a channel (checked when it is in the
 * user group).
 */
package fr.selleren.atv.scenes.live.fragments.channel_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.ChannelEpgQueryDao
import app.data.PlaylistState
import app.data.UserGroupSource
import app.di.eagerInject
import app.live.epg.ChannelListUpdate
import app.live.epg.save
import app.movie.Category
import app.movie.Channel
import app.movie.Group
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import app.replay.CaptionCardInflater
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.binding.CaptionCardBinding
import app.ui.binding.TabsGridBase
import app.ui.binding.TabsGridBinding
import app.ui.inflateBinding
import com.zalsavia.ipflix.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Inflates the picker's layout (dialog_channel_picker) with its binding. */
internal object ChannelPickerInflater : (LayoutInflater, ViewGroup?, Boolean) -> TabsGridBase {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TabsGridBase =
        inflateBinding(inflater, R.layout.dialog_channel_picker, parent, attach, ::TabsGridBinding)
}

/** The channels already in the user group [group]. */
internal suspend fun ChannelEpgQueryDao.fetch(group: UserGroup): Result<List<Channel>> = loadItems(group)

/** The channels of the group chosen in [filter], once one is chosen. */
internal fun ChannelEpgQueryDao.observeChannels(filter: Flow<Any?>): Flow<List<Channel>> =
    filter.filterNotNull().map { group -> loadItems(group as Group).getOrElse { emptyList() } }

/** The groups of the current playlist (system, user and provider groups), read once. */
internal val ChannelEpgQueryDao.items: Flow<List<Group>?>
    get() = flow {
        val account = eagerInject<PlaylistState>().latestState.get().firstOrNull()
        emit(if (account == null) null else loadSections(account))
    }

/** Stores [channels] as the channels of the user group [group], in this order. */
internal suspend fun ChannelEpgQueryDao.save(group: UserGroup, channels: List<Any>): Result<Any> =
    save(UserGroupSource(group.id), ChannelListUpdate(channels.filterIsInstance<Channel>()))

/** A group to choose channels from: its name; a click lists its channels. */
class GroupPresenter(private val onClick: (Group) -> Unit) : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val group = value as Group
        val card = binding as CaptionCardBinding
        card.titleView.text = when (group) {
            is Category -> group.name
            is SystemGroup -> when (group.kind) {
                SystemGroupKind.Favorites -> R.string.my_watchlist
                SystemGroupKind.RecentlyAdded -> R.string.recently_added
                SystemGroupKind.RecentlyWatched -> R.string.recently_watched
            }.let { getString(it) }
            is UserGroup -> group.name
            else -> null
        }
        card.iconView.visibility = View.GONE
        card.cardView.setOnClickListener { onClick(group) }
    }
}

/** A channel: its name, with a check mark when it is in [selection]; a click adds or removes it. */
class ChannelPresenter(
    private val onClick: (Any) -> Unit,
    private val selection: StateFlow<List<Any>>,
) : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val channel = value as Channel
        val card = binding as CaptionCardBinding
        card.titleView.text = channel.name
        card.iconView.visibility = View.VISIBLE
        card.iconView.setImageResource(if (channel in selection.value) R.drawable.ic_check else 0)
        card.cardView.setOnClickListener { onClick(channel) }
    }
}
