package catchup.player

import app.ui.ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import playback.PlaybackState

// Applies each playback state on the main context; at end of file the stream end handler runs
// unless the fragment's e0() check holds.
suspend fun playbackStateCollector(
    fragment: CatchupPlayerFragment,
    state: PlaybackState
): Any? {
    ViewHelpers.withMainContext { keepScreenOnAction(fragment, state) }
    if (state == PlaybackState.EndOfFile && !fragment.e0()) {
        ViewHelpers.withMainContext { streamEndHandler(fragment) }
    }
    return Unit
}
