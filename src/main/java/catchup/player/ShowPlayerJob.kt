package catchup.player

import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import app.movie.Replay
import util.withMain

class ShowPlayerJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (Replay?) -> Unit {
    override suspend fun invoke(replay: Replay?) {
        fragment.d0()
        withMain(UpdateHeaderJob(fragment, replay))
    }
}
