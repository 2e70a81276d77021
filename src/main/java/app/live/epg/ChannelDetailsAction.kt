/*
 * Runs one of two channel-dialog actions chosen by index. Index 0 builds a ChannelActionItem from
 * an info icon and two strings read from the dialog. Any other index shows an ActionHolder, wired
 * to an ActionHandler, in the dialog's child fragment manager. The result is the item or Unit.
 */
package app.live.epg

import app.tv.toast.TvToast as ChannelActionItem
import app.reorder.ActionHolder
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import kotlin.Unit

internal class ChannelDetailsAction(val index: Int, val dialog: ChannelDetailsDialog)
    : () -> Any {

    override fun invoke(): Any {
        val javaClass: Int = index
        return when (javaClass) {
            0 -> {
                val item: ChannelActionItem = ChannelActionItem(R.drawable.ic_info_outlined,
                    dialog.getString(R.string.information),
                    dialog.getString(R.string.channel_added_to_group))
                item
            }
            else -> {
                val action = ActionHolder()
                action.setCoroutine(ActionHandler(dialog))

                action.show(dialog.childFragmentManager, "Groups")
                Unit

            }
        }
    }

}
