/*
 * Supplies CreationExtras for a fragment by delegating to LiveTvUtils.getCreationExtras; the kind
 * value is stored but does not change the result.
 */
package app.livetv.pane

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.flow.CommonUtilsFacade as LiveTvUtils

class FragmentCreationExtras(
    private val instance: Fragment,
    private val kind: Int
) : () -> CreationExtras {

    /**
     * Kinds 0, 1, 2 and any other value all take the same call, so callers may pass any Int.
     */
    override fun invoke(): CreationExtras = when (kind) {
        0 -> creationExtras()
        1 -> creationExtras()
        2 -> creationExtras()
        else -> creationExtras()
    }

    private fun creationExtras(): CreationExtras =
        LiveTvUtils.getCreationExtras(instance, "requireActivity().defaultViewModelCreationExtras")
}
