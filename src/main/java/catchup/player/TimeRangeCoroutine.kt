package catchup.player

import app.search.SearchViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import kotlin.time.Duration
import kotlin.Pair

// Passes the raw position and duration values to the time updater on the main context.
suspend fun timeRangeCoroutine(
    fragment: CatchupPlayerFragment,
    it: Pair<Duration, Duration>
): Any? {
    ViewHelpers.withMainContext { timeUpdater(fragment, it.first, it.second) }
    return Unit
}
