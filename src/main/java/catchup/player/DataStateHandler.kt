package catchup.player

import app.movie.Replay
import app.search.SearchViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Updates the controls' visibility for a replay on the main context.
suspend fun dataStateHandler(fragment: CatchupPlayerFragment, it: Replay): Any? {
    ViewHelpers.withMainContext { controlsVisibilityUpdater(fragment, it) }
    return Unit
}
