/*
 * Passes a finished source list to a ListHandler for the fragment, run through
 * FlowUtils.withMainContext.
 */
package app.livetv.pane

import app.ui.withMainContext
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment

class SourcesListCollector(
    private val fragment: OtherSourcesFragment,
) {
    suspend operator fun invoke(sourceList: List<Any>) {
        withMainContext(ListHandler(fragment, sourceList))
    }
}
