/*
 * Passes the owner scene's flagState to yh.c0_2.l together with a FlagUpdateCollector built for
 * the same scene.
 */
package app.home.ui

class ProgressFlowCollector(private val owner: RootLiveTvScene) : suspend (yh.z_2) -> Unit {
    override suspend fun invoke(scope: yh.z_2) {
        val progressFlow = owner.flagState
        yh.c0_2.l(progressFlow, FlagUpdateCollector(owner))
    }
}
