/*
 * Waits resetDelay, then sets playState to State.None; if the job is cancelled during the wait,
 * the state is left unchanged.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration
import app.livetv.LayoutMode as State

class DelayedResetJob(private val resetDelay: Duration, private val viewModel: LiveTvViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(resetDelay)
        viewModel.playState.value = State.None
    }
}
