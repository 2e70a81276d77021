/*
 * The programme lists of the live TV scene's top pane, from the programmes of the playing channel:
 * those to come ("To come" tab) and those already over, the latest first ("Replay" tab).
 */
package app.livetv

import app.movie.Epg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock

class LivePanelState(selection: LiveTvSelection) {

    /** The programmes still to come. */
    val currentProgram: Flow<List<Any>> = selection.eventList.map { programs ->
        val now = Clock.System.now()
        programs.filterNotNull().filter { it.begin > now }
    }

    /** The programmes that are over, the latest first. */
    val currentChannel: Flow<List<Any>> = selection.eventList.map { programs ->
        val now = Clock.System.now()
        programs.filterNotNull().filter { it.end <= now }.sortedByDescending(Epg::end)
    }
}
