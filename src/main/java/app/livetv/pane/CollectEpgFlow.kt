/*
 * Handles each ServiceContext by passing an EpgValueUpdate for the fragment to
 * ViewHelpers.withMainContext.
 */
package app.livetv.pane

import app.livetv.ServiceContext
import app.ui.ViewHelpers

class CollectEpgFlow(private val fragment: LiveTvFragment2) : suspend (ServiceContext) -> Unit {

    override suspend fun invoke(value: ServiceContext) {
        ViewHelpers.withMainContext(EpgValueUpdate(fragment, value, null))
    }
}
