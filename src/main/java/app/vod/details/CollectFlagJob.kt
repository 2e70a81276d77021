/*
 * Applies each boolean from the flow through ApplyFlagJob, cancelling a still-running application
 * when a newer value arrives.
 */
package app.vod.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CollectFlagJob(
    private val flow: Flow<Boolean>,
    private val owner: VodDetailsFragment
) {
    suspend fun run() {
        flow.collectLatest { ApplyFlagJob(owner, it).run() }
    }

    suspend operator fun invoke() = run()
}
