package catchup.player

import coroutines.FlowUtils
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Collects the playback state to keep the play button in sync.
suspend fun chaptersLoadCoroutine(fragment: CatchupPlayerFragment): Any? {
    val state = fragment.playerController?.playerState ?: return Unit
    FlowUtils.collectInto(state.playbackState) { playbackHandlerCoroutine(fragment, it) }
    return Unit
}
