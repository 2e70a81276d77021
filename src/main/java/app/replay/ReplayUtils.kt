package app.replay

import app.movie.Channel
import app.movie.Epg
import kotlinx.datetime.Clock

/** Catch-up rules of the guide and the channel EPG dialog. */
object ReplayUtils {

    /**
     * Whether programme [epg] of [channel] can be replayed: the channel has a replay window, the
     * programme has started, and it began no longer ago than that window.
     */
    @JvmStatic
    fun canReplay(channel: Channel, epg: Epg): Boolean {
        val replay = channel.replay
        val now = Clock.System.now()
        return replay.isPositive() && epg.begin < now && now - epg.begin <= replay
    }
}
