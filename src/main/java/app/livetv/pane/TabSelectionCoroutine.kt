package app.livetv.pane

import fr.selleren.atv.databinding.FragmentLiveTopPanelBinding
import fr.selleren.atv.ui.views.TabsView
import kotlinx.coroutines.flow.collectLatest

class TabSelectionCoroutine(private val host: TopPaneFragment) {
    suspend fun run() {
        val panelBinding = host.tabState as FragmentLiveTopPanelBinding?
        if (panelBinding != null) {
            val tabs: TabsView? = panelBinding.tabsView
            if (tabs != null) {
                val selectedTab = tabs.selectedTab
                if (selectedTab != null) {
                    selectedTab.collectLatest { TabChangeHandler(it, host).run() }
                }
            }
        }
    }
}
