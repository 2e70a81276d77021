/*
 * Wraps each slider value in a FadeViewJob for the owning holder and runs it with runScoped.
 */
package app.settings.actions

import concurrent.runScoped

class SliderUpdateAction : suspend (Float) -> Unit {
    private val owner: PlaylistItemHolder

    constructor(owner: PlaylistItemHolder) {
        this.owner = owner
    }

    override suspend fun invoke(value: Float) {
        val action = FadeViewJob(owner, value)
        runScoped(action)
    }
}
