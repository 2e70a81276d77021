package app.vod.details

import app.ui.withMainContext

internal class ApplyFlagJob(
    private val owner: VodDetailsFragment,
    private val flag: Boolean
) {
    suspend fun run() {
        withMainContext { owner.binding?.rightIcon?.animate()?.alpha(if (flag) 1f else 0f)?.start() }
    }
}
