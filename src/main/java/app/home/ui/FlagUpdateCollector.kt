/*
 * Starts a HintSlideCoroutine for the host scene through ViewHelpers.runScoped for every flag
 * value received.
 */
package app.home.ui

import app.ui.ViewHelpers

class FlagUpdateCollector(private val host: RootLiveTvScene) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        ViewHelpers.runScoped(HintSlideCoroutine(host, flag))
    }
}
