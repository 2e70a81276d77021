package catchup.player

import app.ui.ViewHelpers
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Passes a collected list to the row loader on the main context.
suspend fun channelListCoroutine(
    fragment: CatchupPlayerFragment,
    it: List<Any>
): Any? {
    ViewHelpers.withMainContext { leanbackRowLoader(fragment, it) }
    return Unit
}
