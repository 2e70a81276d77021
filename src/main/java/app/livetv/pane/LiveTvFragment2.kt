package app.livetv.pane

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.livetv.IndexedListSuspend
import app.ui.BindingFragment
import app.ui.ViewHelpers
import app.ui.binding.AbstractProgressGridBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LiveTvFragment2 : BindingFragment<AbstractProgressGridBinding>(AbstractProgressGridBinding::inflate) {

    companion object {
        const val initialIndex: Int = 0
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        val liveTvViewModel by ViewHelpers.withMainContext {
            activityViewModels<LiveTvViewModel>()
        }
        scope.launch(Dispatchers.Default) {
            val position = liveTvViewModel.seekHolder.channelFlowWithEpg.combine(liveTvViewModel.seekHolder.eventList, IndexedListSuspend(6, null)
            )
            position.collectLatest(GuideCoroutine(this@LiveTvFragment2, null))
        }
        scope.launch(Dispatchers.Default) {
            val item = liveTvViewModel.seekHolder.currentlySelectedItemIndex
            item.collectLatest(CollectEpgFlow(this@LiveTvFragment2))
        }
    }

    override fun onBindingCreated(binding: AbstractProgressGridBinding) {
        val progressGrid = binding.grid
        progressGrid.setFocusable(false)
        progressGrid.setFocusableInTouchMode(false)
        progressGrid.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }
}
