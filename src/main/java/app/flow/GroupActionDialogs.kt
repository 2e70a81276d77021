/*
 * The dialogs the live TV group menu opens (GroupActionRunner): the reorder dialog already loaded
 * with the group, the name input with its title and value, and the callback that renames a user
 * group with the name typed.
 */
package app.flow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.movie.Group
import app.reorder.ReorderDialog
import app.ui.InputDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens the channel reorder dialog on a group. */
object ReorderGroupDialog {
    fun newInstance(group: Group): ReorderDialog = ReorderDialog().apply { submitState.value = group }
}

/** A name input dialog titled [title] showing [value]; [onDone] gets the name typed. */
fun InputDialogFragment.Companion.newInstance(
    title: String,
    value: String,
    onDone: (String) -> Unit,
): InputDialogFragment = InputDialogFragment().apply {
    arguments = bundleOf("title" to title, "value" to value)
    onDismissListener = onDone
}

/** Renames the user group [group] with the name typed; a blank name changes nothing. */
class GroupRenameCallback(
    private val id: Int,
    private val fragment: Fragment,
    private val group: Group,
) : (String) -> Unit {
    override fun invoke(name: String) {
        if (name.isBlank()) return
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            GroupIconLoaderWithName(group, name).run(this)
        }
    }
}
