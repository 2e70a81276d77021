/*
 * Pairs the player's position and duration and forwards each pair to timeRangeCoroutine, or
 * returns Unit at once when there is no player state.
 */
package catchup.player

import kotlinx.coroutines.flow.combine
import coroutines.FlowUtils
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Combines position and duration into pairs and collects them.
suspend fun epgLoadCoroutine(fragment: CatchupPlayerFragment): Any? {
    val playerState = fragment.playerController?.playerState
    if (playerState == null) return Unit

    // combine waits for one value from each flow, then emits a new pair whenever either changes.
    val combined = FlowUtils.asFlow(
        combine(playerState.position, playerState.duration, ::Pair)
    )
    FlowUtils.collectInto(combined, { timeRangeCoroutine(fragment, it) })
    return Unit
}
