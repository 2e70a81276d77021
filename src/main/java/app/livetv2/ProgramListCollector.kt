/*
 * Takes each program list from positionState and runs a ProgramRowsUpdater for it through
 * withMainContext.
 */
package app.livetv2

import app.ui.withMainContext
import fr.selleren.atv.scenes.live.LiveTvViewModel

class ProgramListCollector(
    private val fragment: LiveTvFragment2, private val items: Lazy<LiveTvViewModel>
) : suspend (List<*>) -> Unit {

    /**
     * A newer emission cancels this call, because the upstream collection uses collectLatest.
     */
    override suspend fun invoke(list: List<*>) {
        (withMainContext(
            ProgramRowsUpdater(
                fragment, list, items
            )
        ))
    }
}
