/*
 * Takes each service context, including null, and runs FragmentLoadJob for it under
 * withMainContext.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import app.ui.withMainContext
import app.livetv.ChannelSource as ServiceContext

class FragmentCollector(private val fragment: LiveTvFragment) : suspend (ServiceContext?) -> Unit {
    override suspend operator fun invoke(serviceContext: ServiceContext?) {
        withMainContext(FragmentLoadJob(serviceContext, fragment))
    }
}
