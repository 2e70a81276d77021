/*
 * Shows one Replay in the player header and loads it into the player. A null state stops playback
 * and clears the title. Otherwise the title combines the programme title and start time, and the
 * player is set up with the replay, with an error panel shown if setup fails.
 */
package catchup.player

import com.zalsavia.ipflix.R
import app.ui.binding.PlayerBaseBinding as FragmentVodPlayerBinding
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import app.movie.Replay

class UpdateHeaderJob(
    private val fragment: CatchupPlayerFragment,
    private val state: Replay?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = state
        if (state == null) {
            fragment.player?.stop()
            (fragment.binding as FragmentVodPlayerBinding?)?.titleText?.text = null
            return
        }

        (fragment.binding as FragmentVodPlayerBinding?)?.titleText?.apply {
            // The start instant is converted to the device's current time zone and formatted in
            // the default locale as day name, two-digit day, month name, then 24-hour time.
            text =
                state.epg.title + " " +
                    state.epg.begin.toLocalDateTime(TimeZone.currentSystemDefault())
                        .toJavaLocalDateTime()
                        .format(
                            DateTimeFormatter.ofPattern("EEEE dd MMMM | HH:mm"),
                        )
        }

        // With no player, neither setup nor the error panel happens; a failure without a message
        // shows the fixed fallback text.
        fragment.player?.setup(state)?.onFailure {
            fragment.showError(
                R.drawable.ic_error_outlined,
                fragment.getString(R.string.an_error_occured, ""),
                it.message ?: "Error code 1",
            )
        }
    }
}
