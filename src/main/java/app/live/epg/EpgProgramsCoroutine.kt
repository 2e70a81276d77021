package app.live.epg

import app.movie.Epg
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import app.ui.runOnMain

/**
 * Wraps the programs with the current channel and passes them to [EpgProgramsUpdate].
 */
internal class EpgProgramsCoroutine(
    private val dialog: ChannelEpgDialog
) : suspend (List<Epg>) -> Unit {

    override suspend fun invoke(programs: List<Epg>) {
        val channel = dialog.channelFlow.replayCache.firstOrNull() ?: return
        val programList = programs.map { program ->
            EpgWrapper(channel, program)
        }
        runOnMain(EpgProgramsUpdate(dialog, programList))
    }
}
