package catchup.player

import coroutines.FlowUtils
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Collects the player's playback state, if there is one.
suspend fun streamLoadCoroutine(
    fragment: CatchupPlayerFragment
): Any? {
    fragment.playerController?.playerState?.playbackState?.also { f ->
        FlowUtils.collectInto(f) { playbackStateCollector(fragment, it) }
    }
    return Unit
}
