package app.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.settings.actions.PlaylistTarget
import app.tv.toast.SelectAction

/** Menu actions of the root screen that open another page from [fragment]: 17 opens the settings on adding a playlist. */
class FragmentAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> fragment.findNavController().navigate(SelectAction(PlaylistTarget.AddPlaylist))
            else -> throw IllegalArgumentException("Unknown page $kind")
        }
    }
}
