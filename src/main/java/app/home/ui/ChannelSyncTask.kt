package app.home.ui

import app.ui.ViewHelpers

/** Applies each emission of the selected page flow on the main thread. */
internal class ChannelSyncTask(private val host: RootLiveTvScene) {
    suspend operator fun invoke(searchResults: DownloadStorage) {
        ViewHelpers.withMainContext {
            val updatedItems = getAccount(host, searchResults)
            if (updatedItems.isNotEmpty()) {
                val adapter = host.binding?.gridView?.adapter as? ProgressCard<*>
                adapter?.submitList(updatedItems)
            }
        }
    }
}
