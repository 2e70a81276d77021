package catchup.player

import app.search.SearchViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.common.player.PlaybackState.State as PlaybackState

// Updates the play button for a playback state on the main context.
suspend fun playbackHandlerCoroutine(fragment: CatchupPlayerFragment, it: PlaybackState): Any? {
    ViewHelpers.withMainContext { playButtonIconUpdater(fragment, it) }
    return Unit
}
