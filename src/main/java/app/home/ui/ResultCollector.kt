package app.home.ui

import app.home.HomeHeader
import app.ui.withMainContext

internal class ResultCollector(
    private val owner: HomeFragment2
) : suspend (HomeHeader) -> Unit {
    override suspend fun invoke(homeHeader: HomeHeader) {
        withMainContext(AdapterAttachCoroutine(owner, homeHeader))
    }
}
