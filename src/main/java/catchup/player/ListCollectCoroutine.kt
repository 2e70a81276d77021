package catchup.player

import app.search.SearchViewHelpers as ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Passes a collected list to the list loader on the main context.
suspend fun listCollectCoroutine(fragment: CatchupPlayerFragment, it: List<Any?>): Any? {
    ViewHelpers.withMainContext { listLoader(fragment, it) }
    return Unit
}
