/*
 * Follows the host's binding, then its tabsView, then selectedTab, and collects that flow. On each
 * emission it runs TabChangeHandler, and collectLatest cancels the previous handler.
 */
package app.livetv.pane

import app.ui.binding.TabsBaseBinding as FragmentLiveTopPanelBinding
import fr.selleren.atv.ui.views.TabsView
import kotlinx.coroutines.flow.collectLatest

class TabSelectionCoroutine(private val host: TopPaneFragment) {
    suspend fun run() {
        // Any null along this chain makes run() return at once, without collecting.
        val panelBinding: FragmentLiveTopPanelBinding? = host.binding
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
