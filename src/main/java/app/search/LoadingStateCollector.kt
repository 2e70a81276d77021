/*
 * Applies one searching-flag value to the fragment's views by running VisibilityUpdate on the main
 * context.
 */
package app.search

import app.search.VisibilityUpdate as SearchingStateUpdate

import app.search.SearchViewHelpers as ViewHelpers

internal class LoadingStateCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(enabled: Boolean) {
        ViewHelpers.withMainContext({
            SearchingStateUpdate(owner, enabled).run()
        })
    }
}
