/*
 * Handles one Replay value: resets the hide-controls timer, runs UpdateHeaderJob through withMain,
 * then passes a non-null replay to dataStateHandler.
 */
package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import app.movie.Replay

class ShowPlayerJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (Replay?) -> Unit {
    override suspend fun invoke(replay: Replay?) {
        fragment.resetHideControlsTimer()
        withMain(UpdateHeaderJob(fragment, replay))
        if (replay != null) dataStateHandler(fragment, replay)
    }
}
