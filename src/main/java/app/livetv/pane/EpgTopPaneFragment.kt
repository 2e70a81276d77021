/*
 * Shows the current program list in a horizontal grid. When the binding is created, the grid is
 * wired to a bridge adapter over adapterHolder. onLoad fetches the shared view model and then
 * launches a long-lived collector in the given scope.
 */
package app.livetv.pane

import app.livetv.RowAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.BindingFragment
import app.ui.runOnMain as runScoped
import app.ui.binding.TextHorizontalGridBinding as TopPaneEpgBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpgTopPaneFragment : BindingFragment<TopPaneEpgBinding>(TopPaneEpgInflater) {
    /**
     * Lives on the fragment rather than the binding, so the same row data outlives view
     * recreation.
     */
    val adapterHolder: RowAdapter = RowAdapter()

    override fun onBindingCreated(binding: TopPaneEpgBinding) = binding.run {
        val bridgeAdapter = ItemBridgeAdapter(adapterHolder, SinglePresenterSelector(JoinAdapter()))
        grid.adapter = bridgeAdapter
        grid.setOnExitListener(PaneExitListener(this@EpgTopPaneFragment, 18))
    }

    override suspend fun onLoad(viewModelScope: CoroutineScope) {
        // Gets the activity-scoped view model through runOnMain first, because the collector below
        // runs on Dispatchers.Default.
        val label = runScoped { ViewModelLoadCoroutine(this@EpgTopPaneFragment).run() }

        // Keeps the grid in sync with the current program list.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            // Suspends until the flow ends or viewModelScope is cancelled, so onLoad itself
            // returns right after launching.
            CurrentProgramCoroutine(label, this@EpgTopPaneFragment).run()
        }
    }
}
