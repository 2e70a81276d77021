/*
 * Maps the player's subtitle flow and sends each result to channelListCoroutine, or returns Unit
 * at once when the controller, state or flow is null.
 */
package catchup.player

import coroutines.FlowUtils
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import mapping.FlowMapper

// Collects the mapped subtitle flow, if there is one.
suspend fun subtitleLoadCoroutine(fragment: CatchupPlayerFragment): Any? {
    val subtitleFlow = fragment.playerController?.playerState?.subtitleFlow
    if (subtitleFlow != null) {
        FlowUtils.collectInto(FlowMapper(subtitleFlow, 9)) { channelListCoroutine(fragment, it) }
    }
    return Unit
}
