/*
 * Hands each list from the given flow to listCollectCoroutine through FlowUtils.collectInto, then
 * returns Unit.
 */
package catchup.player

import kotlinx.coroutines.flow.Flow
import coroutines.FlowUtils
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Collects list updates from the given flow.
suspend fun flowCollectCoroutine(
    flow: Flow<List<Any?>>,
    fragment: CatchupPlayerFragment
): Any? {
    FlowUtils.collectInto(flow) { listCollectCoroutine(fragment, it) }
    return Unit
}
