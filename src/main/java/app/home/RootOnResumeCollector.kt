/*
 * Watches the selected tab, the source state and whether playlists exist. It resolves a
 * destination from each new combination and loads that destination after a delay.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Collect the selected tab and the screen state when the fragment resumes.
 */
class RootOnResumeCollector(private val fragment: HomeFragment) {
    suspend fun CoroutineScope.run() {
        // Nothing is collected when the view binding is already gone.
        val binding = fragment.binding ?: return
        val selectedTab = binding.tabsView.selectedTab
        val state = fragment.getScreenState()
        val playlists = state.playlists
        // The third value is true when playlists is not empty. Only changed triples reach
        // resolution, and collectLatest cancels a pending delayed load when a newer destination
        // arrives, so quick tab switches show only the last one.
        combine(
            selectedTab, state.sourceState, playlists.map { it.isNotEmpty() }
        ) { tab, source, noPlaylists ->
            Triple(tab, source, noPlaylists)
        }.distinctUntilChanged()
            .mapLatest { fragment.resolveDestination(it) }
            .collectLatest { DelayedTabLoader(fragment)(it) }
    }
}
