/*
 * Waits 50 ms, then passes the received list to the root page inside a launched SetChannelListJob.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.delay

internal class RootPageListDelayer(
    private val page: RootPage,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(items: Any?) {

        delay(50L)

        val j = SetChannelListJob(page, items as List<*>, null)
        page.launchTask(j)
    }
}
