package catchup.player

import app.movie.Replay
import app.ui.ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Updates the title for a replay on the main context.
suspend fun dataStateCollector(fragment: CatchupPlayerFragment, it: Replay): Any? {
    ViewHelpers.withMainContext { titleUpdater(fragment, it) }
    return Unit
}
