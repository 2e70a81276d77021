package catchup.player

import app.ui.ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import time.Duration
import tuples.Pair

// Passes the raw position and duration values to the time updater on the main context.
suspend fun timeRangeCoroutine(
    fragment: CatchupPlayerFragment,
    it: Pair<Duration, Duration>
): Any? {
    ViewHelpers.withMainContext { timeUpdater(fragment, it.first.value, it.second.value) }
    return Unit
}
