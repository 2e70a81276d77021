package app.livetv.pane

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.BindingFragment
import app.base.runScoped
import app.listeners.PaneExitListener
import fr.selleren.atv.databinding.TopPaneEpgBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpgTopPaneFragment : BindingFragment<TopPaneEpgBinding>(TopPaneEpgInflater) {
    val adapterHolder: ArrayObjectAdapter = ArrayObjectAdapter()

    override fun onBindingCreated(binding: TopPaneEpgBinding) = binding.run {
        val bridgeAdapter = ItemBridgeAdapter(adapterHolder, SinglePresenterSelector(JoinAdapter()))
        grid.adapter = bridgeAdapter
        grid.setOnExitListener(PaneExitListener(this@EpgTopPaneFragment, 18))
    }

    override suspend fun onLoad(viewModelScope: CoroutineScope) {
        val label = runScoped { ViewModelLoadCoroutine(this@EpgTopPaneFragment).run() }

        // Keeps the grid in sync with the current program list.
        viewModelScope.launch(yh.k0_2.a) {
            CurrentProgramCoroutine(label, this@EpgTopPaneFragment).run()
        }
    }
}
