package catchup.player

import app.livetv.LiveViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.common.player.PlaybackState.State as PlaybackState

// Applies each playback state on the main context; at end of file the stream end handler runs
// unless the fragment moves on to the next slot (selectReplay).
suspend fun playbackStateCollector(
    fragment: CatchupPlayerFragment,
    state: PlaybackState
): Any? {
    ViewHelpers.withMainContext { keepScreenOnAction(fragment, state) }
    if (state == PlaybackState.EndOfFile && !fragment.selectReplay()) {
        ViewHelpers.withMainContext { streamEndHandler(fragment) }
    }
    return Unit
}
