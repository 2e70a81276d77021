package app.search

import app.ui.ViewHelpers

class SearchPageCoroutine(
    private val viewModel: SpeechSearchFragment
) : SuspendFun0<Unit> {
    var page: Int = 0
    override suspend fun run() {
        viewModel.selectedIndex.l(page)
        ViewHelpers.withMainContext(GridMode(viewModel, page))
    }
}
