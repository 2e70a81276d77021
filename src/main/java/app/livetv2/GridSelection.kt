/*
 * Selection in the live TV channel grid (LiveTvFragment2 of this package) once its rows are laid
 * out: the chosen group in the groups column, the playing channel in the channel grid; and the
 * click on a group.
 */
package app.livetv2

import androidx.core.view.doOnLayout
import androidx.leanback.widget.BaseGridView
import app.livetv.ChannelWrapper
import app.movie.Group
import fr.selleren.atv.scenes.live.LiveTvViewModel

/** Runs [action] with the grid once it is laid out. */
fun BaseGridView.awaitLayout(action: (BaseGridView) -> Unit) {
    doOnLayout { action(this) }
}

/**
 * Selects an item of the grid: [kind] 4 selects the group [first] in the groups column
 * (arguments: group, fragment, model), 5 the channel [third] in the channel grid (arguments:
 * fragment, the scene's model, channel).
 */
class ChannelSelector(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (BaseGridView) -> Unit {

    override fun invoke(grid: BaseGridView) {
        when (kind) {
            4 -> {
                val fragment = second as LiveTvFragment2
                val index = (0 until fragment.channelAdapter.size()).indexOfFirst { fragment.channelAdapter.get(it) == first }
                if (index >= 0) grid.selectedPosition = index
                // The grid takes the focus when it opens.
                if (fragment.view?.findFocus() == null) grid.requestFocus()
            }
            else -> {
                val fragment = first as LiveTvFragment2
                val channel = (third as ChannelWrapper).channel
                val index = (0 until fragment.programAdapter.size()).indexOfFirst {
                    (fragment.programAdapter.get(it) as? ChannelWrapper)?.channel?.identifier == channel.identifier
                }
                if (index >= 0) grid.selectedPosition = index
            }
        }
    }
}

/** A click on a group of the groups column ([kind] 9) chooses it: its channels fill the grid. */
class GroupChooser(private val model: Lazy<LiveTvViewModel>, private val kind: Int) : (Group) -> Unit {
    override fun invoke(group: Group) {
        model.value.focusedGroup.value = group
    }
}
