/*
 * Shows a progress grid that cannot take focus. Once loaded, it gets the activity-scoped
 * LiveTvViewModel from the main context and collects programme information on a background
 * dispatcher.
 */
package app.livetv.pane

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.BindingFragment
import app.ui.withMainContext
import app.ui.binding.AbstractProgressGridBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvFragment2 : BindingFragment<AbstractProgressGridBinding>(AbstractProgressGridBinding::inflate) {

    companion object {
        const val initialIndex: Int = 0
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        // The view model delegate is created on the main context, so the lookup never starts from
        // the background coroutine.
        val liveTvViewModel by withMainContext {
            activityViewModels<LiveTvViewModel>()
        }
        // Collection runs on Default, so work inside collectProgrammeInfo stays off the UI thread.
        scope.launch(Dispatchers.Default) {
            collectProgrammeInfo(this@LiveTvFragment2, liveTvViewModel)
        }
    }

    override fun onBindingCreated(binding: AbstractProgressGridBinding) {
        val progressGrid = binding.grid
        progressGrid.setFocusable(false)
        progressGrid.setFocusableInTouchMode(false)
        // Blocking descendant focus along with the two flags above means neither the grid nor its
        // children can take focus.
        progressGrid.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }
}
