package catchup.player

import androidx.navigation.fragment.findNavController
import di.injection
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragmentOnCreateInvokeSuspendLambdaInlinedEagerInjectDefaultClosure1x2x1
import kotlinx.coroutines.CoroutineScope
import app.movie.Identifier
import app.movie.Replay
import navigation.CatchupPlayerArgs
import navigation.EpgArgument
import org.kodein.di.direct
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import repository.CatchupRepository
import request.RequestMode
import util.runOnMain
import util.withMain

class LoadPlayerArgumentsJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        kotlin.runCatching {
            val navController = fragment.findNavController()
            // The player arguments are handed over through the previous entry's saved state
            val entry = navController.previousBackStackEntry!!
            CatchupPlayerArgs(
                channelId = entry.savedStateHandle.get<Identifier>("channel_id")!!,
                epg = entry.savedStateHandle.get<EpgArgument>("epg")!!.toEpg(),
            )
        }.mapCatching {
            val repository =
                injection.direct.Instance(
                    GenericJVMTypeTokenDelegate(
                        typeToken(
                            CatchupPlayerFragmentOnCreateInvokeSuspendLambdaInlinedEagerInjectDefaultClosure1x2x1().superType,
                        ) as JVMTypeToken<CatchupRepository>,
                        CatchupRepository::class.java,
                    ),
                    null,
                )
            Replay(
                /* channel = */
                    repository.source.getCatchupProgramme(
                        it.channelId,
                        RequestMode.CATCHUP,
                    ).getOrThrow(),
                /* epg = */ it.epg,
            )
        }.onSuccess {
            fragment.replayState.value = it
        }.onFailure {
            runOnMain(CatchupErrorAction(fragment, it, 1))
            withMain(NavigateUpJob(fragment))
        }
    }
}
