/*
 * Builds the Replay for the catchup player from navigation arguments and publishes it to the
 * fragment's replayState. It reads a channel id and an Epg from the previous back stack entry,
 * resolves the channel through ChannelResolver's syncer with the standard fetch policy, and pairs
 * the channel with the Epg. Any failure along this chain lands in onFailure, which reports the
 * error and then navigates up on the main dispatcher.
 */
package catchup.player

import androidx.navigation.fragment.findNavController
import app.data.ChannelResolver
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import app.data.FetchPolicy
import kotlinx.coroutines.CoroutineScope
import app.movie.Identifier
import app.movie.Replay
import app.movie.Epg
import app.util.runOnMainThread as runOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPlayerArgumentsJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    /** As launched by the fragment, with an unused second argument. */
    constructor(fragment: CatchupPlayerFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(fragment)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        kotlin.runCatching {
            val navController = fragment.findNavController()
            // The player arguments are handed over through the previous entry's saved state
            val entry = navController.previousBackStackEntry!!
            // Each !! turns a missing back stack entry or key into an exception that runCatching
            // captures, so it ends in onFailure instead of a crash.
            CatchupPlayerArgs(
                channelId = entry.savedStateHandle.get<Identifier>("channel_id")!!,
                epg = entry.savedStateHandle.get<Epg>("epg")!!,
            )
        }.mapCatching {
            val repository = ChannelResolver()
            Replay(
                /* channel = */
                    repository.syncer.fetchWithFallback(
                        it.channelId,
                        FetchPolicy.Standard,
                    ).getOrThrow(),
                /* epg = */ it.epg,
            )
        }.onSuccess {
            fragment.replayState.value = it
        }.onFailure {
            runOnMain(CatchupErrorAction(fragment, it, 1))
            // Runs after the error is handed to runOnMain, so the error is reported before the
            // player screen is left.
            withContext(Dispatchers.Main, NavigateUpJob(fragment))
        }
    }
}
