/*
 * For each header the retry trigger emits, runs AdapterAttachCoroutine on the main context with
 * the owner and that header, which may be null.
 */
package app.home.ui

import app.home.HomeHeader
import app.ui.withMainContext
import app.home.ui.RootLiveTvScene as HomeFragment2
import kotlinx.coroutines.CoroutineScope

internal class ResultCollector(
    private val owner: HomeFragment2
) : suspend (HomeHeader?) -> Unit {
    override suspend fun invoke(homeHeader: HomeHeader?) {
        withMainContext(AdapterAttachCoroutine(owner, homeHeader, null) as suspend CoroutineScope.() -> Any?)
    }
}
