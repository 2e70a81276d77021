/*
 * Hosts a four-tab header above a content area whose child fragment changes with the selected tab.
 * tabState holds the current tab, and a collector on a background dispatcher maps each value to a
 * fragment class. It picks a slide direction from the position of the fragment now shown, then
 * commits a replace transaction on the main context. The back callback is registered in onCreate,
 * before the view exists. The tab list, focus dimming and key listener are set up when the binding
 * is created.
 */
package app.livetv.pane

import android.os.Bundle
import androidx.fragment.app.Fragment
import fr.selleren.atv.ui.views.HomeScreenState
import app.ui.withMainContext
import app.ui.BindingFragment
import app.ui.binding.TabsBaseBinding
import app.flow.DeferredViewAction
import app.livetv.pane.DetailsTab as TabType
import app.livetv4.PaneBackCallback
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import com.zalsavia.ipflix.R

class TopPaneFragment : BindingFragment<TabsBaseBinding>(TabsBaseBinding::inflate) {

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }

    /**
     * Starts at Info, so the first collection shows LiveTvFragment2. Each later value causes one
     * fragment swap.
     */
    @JvmField internal val tabState = MutableStateFlow(TabType.Info)
    private val backCallback = PaneBackCallback(this, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as the lifecycle owner ties the callback to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onStart() {
        super.onStart()
        val currentBinding = binding
        val tabsView = currentBinding?.tabsView
        // Posting defers the action until the view's message queue runs, after it is attached.
        tabsView?.post(DeferredViewAction(tabsView, 1))
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        scope.launch(Dispatchers.Default) { TabSelectionCoroutine(this@TopPaneFragment).run() }
        scope.launch(Dispatchers.Default) {
            // collectLatest cancels a pending swap when a newer tab arrives within 150 ms, so
            // quickly stepping through tabs commits only the last one.
            tabState.collectLatest { newTab ->
                delay(150L)
                val newTabClass: KClass<out Fragment> = when(newTab) {
                    TabType.Info -> LiveTvFragment2::class
                    TabType.Replay -> EpgTopPaneSecondFragment::class
                    TabType.Epg -> EpgTopPaneFragment::class
                    TabType.OtherSources -> OtherSourcesFragment::class
                }
                // tab position of the fragment currently shown, used for the slide direction
                val currentTabIndex = when(childFragmentManager.fragments.firstOrNull()) {
                    is LiveTvFragment2 -> DEFAULT_TAB_INDEX
                    is EpgTopPaneSecondFragment -> 1
                    is EpgTopPaneFragment -> 2
                    is OtherSourcesFragment -> 3
                    else -> 0
                }
                // Direction compares the enum ordinal with the child's position. For example, if
                // EpgTopPaneFragment (2) is shown and a tab with ordinal 3 is picked, the new
                // fragment slides in from the right. An equal or smaller ordinal slides from the
                // left.
                val animationIn = if (newTab.ordinal > currentTabIndex) R.anim.slide_in_from_right else R.anim.slide_in_from_left
                val animationOut = if (newTab.ordinal > currentTabIndex) R.anim.slide_out_to_left else R.anim.slide_out_to_right
                // Fragment transactions must run on the main thread, hence the switch from
                // Default.
                withMainContext {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.setReorderingAllowed(true)
                    // The pop animations are zero, so only the enter and exit slides play.
                    fragmentTransaction.setCustomAnimations(
                        animationIn,
                        animationOut,
                        0,
                        0
                    )
                    // Replacing by class makes the manager create a new instance with no arguments
                    // and remove whatever occupied R.id.content.
                    fragmentTransaction.replace(
                        R.id.content,
                        newTabClass.java,
                        null
                    )
                    fragmentTransaction.commit()
                }
            }
        }
    }

    override fun onBindingCreated(binding: TabsBaseBinding) {
        val tabsView = binding.tabsView
        // The positions 0–3 given here must match the indices used above to find the current
        // fragment's position.
        tabsView.tabs = (
            listOf(
                HomeScreenState(
                    getString(R.string.information),
                    DEFAULT_TAB_INDEX
                ), HomeScreenState(
                    getString(R.string.replay),
                    1
                ), HomeScreenState(
                    getString(R.string.to_come),
                    2
                ), HomeScreenState(
                    getString(R.string.other_sources),
                    3
                )
            )
        )
        tabsView.setSelection(DEFAULT_TAB_INDEX)
        tabsView.setOnKeyListener(TabKeyListener(this, 1))
        // The tab strip is dimmed to half opacity whenever it loses focus and restored when it
        // regains focus.
        tabsView.setOnFocusChangeListener { _, focused -> tabsView.animate().alpha(if (focused) 1f else 0.5f).start() }
    }
}
