/*
 * ClickHandler handles two clicks on the home screen, picked by kind. Kind 0 shows an ActionHolder
 * context menu. Its loader builds an "add a playlist" row, then one row per stored playlist, each
 * with its last refresh time. The playlist currently replayed by ChannelsSource gets a check mark.
 * Choosing a playlist row runs MenuItemAction with kind 0. Any other kind navigates to
 * SelectAction for PlaylistTarget.Root.
 */
package app.home

import app.reorder.ActionHolder
import app.reorder.ActionItem
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalsavia.ipflix.R
import app.di.eagerInject
import app.data.PlaylistStore2 as ContentFilter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import app.data.ChannelsSource
import app.settings.actions.PlaylistTarget
import app.reorder.setItemsLoader
import app.tv.toast.SelectAction
import java.time.format.DateTimeFormatter

/**
 * HomeFragment passes kind 0 for the playlist switch button and kind 1 for the settings card.
 */
class ClickHandler(private val owner: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> ActionHolder().apply {
                setItemsLoader {
                    val screen = eagerInject<ContentFilter>().getAll()

                    // replayCache is empty until the store has emitted, so currentItem is null and
                    // no row gets the check mark.
                    val currentItem = eagerInject<ChannelsSource>().store.replayCache.firstOrNull()

                    val timeZone = TimeZone.currentSystemDefault()
                    val addItem = ActionItem(
                        icon = R.drawable.ic_add,
                        trailingIcon = null,
                        text = getString(R.string.add_a_playlist),
                        subtitle = null,
                        transform = FragmentAction(owner, 17)
                    )
                    val formatter = DateTimeFormatter
                        .ofPattern("EEEE dd MMMM | HH:mm")
                    // The add row is always first; playlists follow in the order getAll returns
                    // them.
                    val screen3 = listOf(addItem) +
                        screen.map { item ->
                            var subtitle = item.refreshPreferences.lastRefresh
                                ?.toLocalDateTime(timeZone)
                                ?.toJavaLocalDateTime()
                                ?.format(formatter) ?: "-"


                            subtitle =
                                subtitle.replaceFirstChar { subtitle[0].toString().uppercase() }
                            ActionItem(
                                icon = null,
                                trailingIcon = (if (item == currentItem) R.drawable.ic_check else null),
                                text = item.name,
                                subtitle = "${getString(R.string.last_update)}: $subtitle",
                                transform = MenuItemAction(item, 0)
                            )
                        }

                    // Publishing the finished list through items is how the holder receives the
                    // rows.
                    items.value = screen3

                    Unit
                }
            }.show(owner.childFragmentManager, "Context menu")
            else -> owner.findNavController().navigate(SelectAction(PlaylistTarget.Root))
        }
    }
}
