package app.home.ui

import kotlinx.coroutines.flow.collectLatest

/** Follows the grid's column count while the view is bound. */
internal class ColumnCountObserver(private val host: RootLiveTvScene) {
    suspend fun observe() {
        host.binding?.gridView?.columnCountFlow?.collectLatest(ColumnCountCollector(host)::invoke)
    }
}
