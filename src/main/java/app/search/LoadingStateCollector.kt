package app.search

import app.ui.ViewHelpers

internal class LoadingStateCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(enabled: Boolean) {
        ViewHelpers.withMainContext({
            SearchingStateUpdate(owner, enabled).run()
        })
    }
}
