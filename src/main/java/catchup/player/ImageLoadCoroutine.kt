package catchup.player

import coroutines.FlowUtils
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

// Collects the converted chapters state into the error reporter, if there is one.
suspend fun imageLoadCoroutine(fragment: CatchupPlayerFragment): Any? {
    val chaptersState = fragment.playerController?.playerState?.chaptersState?.let { flow ->
        FlowUtils.toCaseFlow(flow)
    }
    if (chaptersState != null) {
        FlowUtils.collectInto(chaptersState) { errorReporter(fragment, it) }
    }
    return Unit
}
