package app.livetv.pane

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.BindingFragment
import app.base.runScoped
import app.listeners.PaneExitListener
import app.support.SharedUtils
import fr.selleren.atv.databinding.TopPaneEpgBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpgTopPaneSecondFragment : BindingFragment<TopPaneEpgBinding>(TopPaneEpgAltInflater) {
    val adapterHolder: ArrayObjectAdapter = ArrayObjectAdapter()

    override fun onBindingCreated(binding: TopPaneEpgBinding) = binding.run {
        grid.run {

            layoutDirection = View.LAYOUT_DIRECTION_RTL
            adapter = ItemBridgeAdapter(adapterHolder, SinglePresenterSelector(JoinAdapter()))
            setOnExitListener(PaneExitListener(this@EpgTopPaneSecondFragment, 20))
        }
    }

    override suspend fun onLoad(viewModelScope: CoroutineScope) {
        val label = runScoped { ChannelViewModelCoroutine(this@EpgTopPaneSecondFragment).run() }

        // Keeps the grid in sync with the current channel list.
        viewModelScope.launch(yh.k0_2.a) {
            ChannelLoadCoroutine(label, this@EpgTopPaneSecondFragment).run()
        }
    }

    override fun onBindingDestroyed(binding: TopPaneEpgBinding) = binding.run {
        SharedUtils.releaseView(grid)
    }
}
