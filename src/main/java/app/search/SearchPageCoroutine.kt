/*
 * Records a page as the fragment's selected position, then applies a GridMode step for the same
 * page on the main context.
 */
package app.search

import app.search.AlphaAnimator as GridMode

import app.search.SearchViewHelpers as ViewHelpers

class SearchPageCoroutine(
    private val viewModel: SpeechSearchFragment
) : SuspendFun0<Unit> {
    /**
     * Both steps in run read this same value.
     */
    var page: Int = 0
    override suspend fun run() {
        viewModel.selectedPosition.value = page
        ViewHelpers.withMainContext(GridMode(viewModel, page))
    }
}
