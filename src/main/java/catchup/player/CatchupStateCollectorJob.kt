/*
 * Collects the fragment's catchupState and runs ShowPlayerJob on each value, with collectLatest
 * cancelling an unfinished run when a newer value arrives.
 */
package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CatchupStateCollectorJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    /** As launched by the fragment, with an unused second argument. */
    constructor(fragment: CatchupPlayerFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(fragment)

    /**
     * The scope argument is ignored; this suspends for as long as collection runs.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.catchupState.collectLatest(ShowPlayerJob(fragment))
    }
}
