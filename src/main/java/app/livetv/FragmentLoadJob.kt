/*
 * Starts or stops live TV playback in the fragment for one service context, and FragmentCollector
 * runs it under withMainContext. A null context only stops the player. A live context runs
 * LivePrepareJob, plays the channel and writes a history entry. A replay context plays the chosen
 * program. A failed result is logged, then shown as a playback error on the main thread.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import app.logging.Logger as AppLogger
import app.movie.Playback
import app.movie.Replay
import org.kodein.di.direct
import org.kodein.di.instance
import app.di.injection
import app.livetv.ChannelSource as ServiceContext
import app.livetv.DelayedChannel as ViewModelStartJobMarker
import app.livetv.ReplayEntry as ReplayMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.runOnMainThread
import kotlin.time.Duration

class FragmentLoadJob(private val serviceContext: ServiceContext?, private val fragment: LiveTvFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val root = serviceContext
        val fragment = fragment

        // With a null context the job returns early, so nothing is logged and no error is shown.
        if (root == null) {
            fragment.playerHelper.stop()
            return
        }
        // In the live branch the when yields what addEntry returns; in the replay branch it yields
        // what play returns.
        val result = when (root) {
            is ViewModelStartJobMarker -> {
                withContext(Dispatchers.Default) { LivePrepareJob(root)(this) }
                fragment.playerHelper.play(root.wrapper.channel)
                // Records the channel as watched right now
                val channelHistory = ChannelHistory()
                runCatching { channelHistory.addEntry(
                    root.wrapper.channel.identifier,
                    Playback(Clock.System.now(), Duration.ZERO, Duration.ZERO)
                ) }
            }
            is ReplayMarker -> fragment.playerHelper.play(Replay(root.wrapper.channel, root.epg))
            else -> fragment.playerHelper.play(root.channelWrapper.channel)
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            if (error != null) {
                AppLogger.error(throwable = error)
            }
            runOnMainThread { fragment.showPlaybackError(result) }
        }
    }
}
