/*
 * Feeds each replayState value, Replay or null, to ShowPlayerJob; collectLatest cancels a
 * still-running handler once a newer value arrives.
 */
package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveStateJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.replayState.collectLatest(ShowPlayerJob(fragment))
    }
}
