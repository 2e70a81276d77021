package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Collects the playback state to keep the play button in sync.
suspend fun chaptersLoadCoroutine(fragment: CatchupPlayerFragment): Any? {
    val state = fragment.playerController?.playerState ?: return Unit
    state.playbackState.collect { playbackHandlerCoroutine(fragment, it) }
    return Unit
}
