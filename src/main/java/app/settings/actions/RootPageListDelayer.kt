/*
 * Waits 50 ms, then passes the received list to the root page inside a launched SetChannelListJob.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.delay

internal class RootPageListDelayer(
    private val page: RootPage,
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(items: List<*>) {

        delay(50L)

        val j = SetChannelListJob(page, items)
        page.launchTask(j)
    }
}
