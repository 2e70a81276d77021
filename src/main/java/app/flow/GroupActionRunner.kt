/*
 * Turns a numeric menu choice for a group into a dialog or a background task. Choice 0 and any
 * unknown value open the reorder dialog, 1 opens the channel picker, 2 starts GroupIconLoader, and
 * 3 asks for a new name. Implementing () -> Unit lets an instance be handed over as a plain
 * callback, with invoke() forwarding to run().
 */
package app.flow

import androidx.lifecycle.lifecycleScope
import app.ui.InputDialogFragment
import app.movie.Group
import app.movie.UserGroup
import app.flow.GroupRenameCallback as MultiLambda
import app.flow.ReorderGroupDialog
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the group context-menu action selected by [operation] for [group].
 */
class GroupActionRunner(
    private val group: Group,
    private val fragment: LiveTvFragment2,
    private val operation: Int
) : () -> Unit {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(fragment: LiveTvFragment2, group: Group, operation: Int) :
        this(group, fragment, operation)

    override fun invoke() {
        run()
    }

    fun run() {
        when (operation) {
            0 -> {
                ReorderGroupDialog.newInstance(group)
                    .show(fragment.parentFragmentManager, "Reordering")
            }

            1 -> {
                // group must be a UserGroup here, or the cast throws ClassCastException; the same
                // holds for choice 3.
                CalraLioDialog.newInstance(group as UserGroup)
                    .show(fragment.parentFragmentManager, "Channel picker")
            }

            2 -> {
                // The upsert runs off the main thread and is cancelled along with the fragment's
                // lifecycle.
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    GroupIconLoader(group).run(this)
                }
            }

            3 -> {
                InputDialogFragment.newInstance(
                    fragment.getString(R.string.choose_group_name),
                    (group as UserGroup).name,
                    MultiLambda(8, fragment, group)
                ).show(
                    fragment.parentFragmentManager,
                    fragment.getString(R.string.choose_group_name)
                )
            }

            else -> {
                ReorderGroupDialog.newInstance(group)
                    .show(fragment.parentFragmentManager, "Reordering")
            }
        }
    }
}
