package app.search

import app.ui.ViewHelpers

internal class ResultsListCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(items: List<*>) {
        ViewHelpers.withMainContext({
            SearchResultsUpdate(owner, items).run()
        })
    }
}
