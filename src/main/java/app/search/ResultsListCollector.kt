/*
 * Pushes one list of result items into the fragment by running ItemsLoader on the main context.
 */
package app.search

import app.search.ItemsLoader as SearchResultsUpdate

import app.search.SearchViewHelpers as ViewHelpers

internal class ResultsListCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(items: List<*>) {
        ViewHelpers.withMainContext({
            SearchResultsUpdate(owner, items).run()
        })
    }
}
