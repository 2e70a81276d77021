package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CatchupStateCollectorJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.catchupState.collectLatest(CatchupStateJob(fragment))
    }
}
