/*
 * Runs a FadeInAnimation built from the owner fragment and the flag through withMainContext.
 */
package app.vod.details

import app.ui.withMainContext
import kotlinx.coroutines.CoroutineScope

internal class ApplyFlagJob(
    private val owner: VodDetailsFragment,
    private val flag: Boolean
) {
    suspend fun run() {
        withMainContext(FadeInAnimation(owner, flag, null) as suspend CoroutineScope.() -> Any?)
    }
}
