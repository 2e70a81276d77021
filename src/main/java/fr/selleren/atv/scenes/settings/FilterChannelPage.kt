package fr.selleren.atv.scenes.settings

import android.os.Build
import androidx.core.os.bundleOf
import app.catalog.RealmChannelRepository
import app.data.PlaylistState
import app.di.eagerInject
import app.movie.Channel
import app.movie.ContentType
import app.movie.Identifier
import app.movie.Visibility
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.FilterChannelLoader
import app.settings.actions.FilterChannelToggleAction
import app.settings.actions.HeaderItem
import app.settings.actions.SplitItem
import com.zalsavia.ipflix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock

/**
 * Shows or hides the channels of one live category (opened from the live categories page): show
 * all, hide all (FilterChannelToggleAction), and per channel its visibility (FilterChannelLoader).
 */
class FilterChannelPage : BaseGridPage() {

    /** Stores the visibility of the channels. */
    class ChannelFilterModel {
        private val repository: RealmChannelRepository
            get() = eagerInject()

        /** Shows or hides the channel [id]. */
        suspend fun setVisibility(id: Identifier, visibility: Visibility) {
            repository.update(id, visibility)
            eagerInject<PlaylistState>().events += ContentType.Live
        }

        /** Shows or hides the channel [id] (the name the per-channel toggle uses). */
        suspend fun loadChannels(id: Identifier, visibility: Visibility) = setVisibility(id, visibility)

        /** The channels of the category [categoryId], hidden ones included. */
        @Suppress("UNCHECKED_CAST")
        suspend fun channelsOf(categoryId: Identifier): List<Channel> =
            repository.loadItemsPage(categoryId, Int.MAX_VALUE) as List<Channel>
    }

    val channelViewModel: Lazy<ChannelFilterModel> = lazy { ChannelFilterModel() }

    /** The channels listed, as last loaded. */
    val channelsFlow = MutableStateFlow<List<Channel>>(emptyList())

    val categoryId: Identifier
        get() {
            val bundle = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARGUMENT_CATEGORY, Identifier::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARGUMENT_CATEGORY) as Identifier
            }
        }

    /** Runs [task] as a page action; the rows reload after it. */
    fun launchTask(task: suspend () -> Unit) = launchAction(task)

    /** Loads the channels of the category again. */
    suspend fun loadChannels() {
        channelsFlow.value = channelViewModel.value.channelsOf(categoryId)
    }

    override suspend fun getItems(): List<Any> {
        runCatching { loadChannels() }
        val items = ArrayList<Any>()
        items.add(ActionItem(getString(R.string.select_all), FilterChannelToggleAction(this, 0), false, null, 8))
        items.add(ActionItem(getString(R.string.deselect_all), FilterChannelToggleAction(this, 1), false, null, 8))
        items.add(HeaderItem(getString(R.string.live_tv)))
        for (channel in channelsFlow.value) {
            val visible = channel.visibility?.visible ?: true
            val toggle = {
                launchTask { FilterChannelLoader(this, channel.identifier, Visibility(!visible, Clock.System.now()))() }
            }
            items.add(SplitItem(channel.name, if (visible) R.drawable.ic_visible else R.drawable.ic_hidden, toggle, toggle))
        }
        return items
    }

    companion object {
        const val ARGUMENT_CATEGORY = "category_id"

        /** The page of the channels of the category [categoryId]. */
        @JvmStatic
        fun newFragment(categoryId: Identifier): FilterChannelPage =
            FilterChannelPage().apply { arguments = bundleOf(ARGUMENT_CATEGORY to categoryId) }

        /** Loads the channels of [page] again. */
        @JvmStatic
        suspend fun loadChannels(page: FilterChannelPage) = page.loadChannels()
    }
}
