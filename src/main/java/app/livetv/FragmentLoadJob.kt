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
import logging.AppLogger
import app.movie.Playback
import app.movie.Replay
import org.kodein.di.direct
import org.kodein.di.instance
import prefs.injection
import source.ChannelHistory
import tasks.withBackgroundContext
import util.runOnMainThread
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
                withBackgroundContext(LivePrepareJob(root))
                fragment.playerHelper.play(root.source.channel)
                // Records the channel as watched right now
                val channelHistory = injection.direct.instance<ChannelHistory>()
                channelHistory.addEntry(
                    root.source.channel.id,
                    Playback(Clock.System.now(), Duration.ZERO, Duration.ZERO)
                )
            }
            is ReplayMarker -> fragment.playerHelper.play(Replay(root.source.channel, root.program))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            if (error != null) {
                com.bumptech.glide.e_2.B0(AppLogger, null, null, error, 3)
            }
            runOnMainThread { fragment.showPlaybackError(result) }
        }
    }
}
