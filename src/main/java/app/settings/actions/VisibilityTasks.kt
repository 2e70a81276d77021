package app.settings.actions

import app.movie.Visibility
import fr.selleren.atv.scenes.settings.HistoryPage

/*
 * The history page under the name its jobs use (VisibilityPage), and the job that shows or hides
 * every item it lists.
 */

/** The page listing the watched items of one kind, each shown or hidden. */
typealias VisibilityPage = HistoryPage

/** Sets [visibility] on every item of [page]. */
class SetAllVisibilityTask(
    private val page: VisibilityPage,
    private val visibility: Visibility,
    continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        page.applyVisibility(visibility)
    }
}

/** Sets [visibility] on every channel listed by [page], then lists them again ([filterChannels]). */
class FilterChannelsContinuation(
    private val page: fr.selleren.atv.scenes.settings.FilterChannelPage,
    private val visibility: Visibility,
) : suspend () -> Unit {
    override suspend fun invoke() {
        filterChannels(page, visibility)
    }
}
