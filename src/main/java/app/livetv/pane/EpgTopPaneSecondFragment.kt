/*
 * Mirrors EpgTopPaneFragment for the current channel list. It differs in four ways: it inflates
 * through TopPaneEpgAltInflater, lays the grid out right to left, exits with its own listener
 * argument, and detaches the adapter when the binding is destroyed. adapterHolder stays on the
 * fragment, so a recreated binding shows the same rows again.
 */
package app.livetv.pane

import android.view.View
import app.livetv.RowAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.BindingFragment
import app.ui.runOnMain as runScoped
import app.ui.binding.TextHorizontalGridBinding as TopPaneEpgBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpgTopPaneSecondFragment : BindingFragment<TopPaneEpgBinding>(TopPaneEpgAltInflater) {
    val adapterHolder: RowAdapter = RowAdapter()

    override fun onBindingCreated(binding: TopPaneEpgBinding) = binding.run {
        grid.run {

            // RTL direction makes the grid place items starting from the right edge.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            adapter = ItemBridgeAdapter(adapterHolder, SinglePresenterSelector(JoinAdapter()))
            setOnExitListener(PaneExitListener(this@EpgTopPaneSecondFragment, 20))
        }
    }

    override suspend fun onLoad(viewModelScope: CoroutineScope) {
        // Resolved through runOnMain before the Default-dispatcher collector starts.
        val label = runScoped { ChannelViewModelCoroutine(this@EpgTopPaneSecondFragment).run() }

        // Keeps the grid in sync with the current channel list.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            ChannelLoadCoroutine(label, this@EpgTopPaneSecondFragment).run()
        }
    }

    override fun onBindingDestroyed(binding: TopPaneEpgBinding) = binding.run {
        // Drops the grid's reference to the bridge adapter, and through it to adapterHolder, once
        // the view binding goes away.
        grid.adapter = null
    }
}
