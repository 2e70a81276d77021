/*
 * Switches to the main context and applies a DownloadStorage built from the fragment and the
 * current enabled flag.
 */
package app.search

import app.search.FilterIconUpdate as DownloadStorage

import app.search.SearchViewHelpers as ViewHelpers

class SearchFilterCoroutine(private val viewModel: SpeechSearchFragment): SuspendFun0<Unit> {
    /**
     * run reads this only when it is called, so set it first.
     */
    var enabled: Boolean = false
    override suspend fun run() {
        ViewHelpers.withMainContext(DownloadStorage(viewModel, enabled))
    }
}
