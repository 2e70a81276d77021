package app.home.ui

import app.ui.ViewHelpers

/** Applies a new grid column count on the main thread. */
internal class ColumnCountCollector(private val host: RootLiveTvScene) {
    suspend operator fun invoke(columns: Int) {
        ViewHelpers.withMainContext { host.applyGridInsets(columns) }
    }
}
