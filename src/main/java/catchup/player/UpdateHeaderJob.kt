package catchup.player

import com.zalsavia.ipflix.R
import fr.selleren.atv.databinding.FragmentVodPlayerBinding
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import app.movie.Replay
import navigation.ErrorMessage

class UpdateHeaderJob(
    private val fragment: CatchupPlayerFragment,
    private val state: Replay?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = state
        if (state == null) {
            fragment.player?.stop()
            (fragment.binding as FragmentVodPlayerBinding?)?.title?.text = null
            return
        }

        (fragment.binding as FragmentVodPlayerBinding?)?.title?.apply {
            text =
                state.epg.title + " " +
                    state.epg.begin.toLocalDateTime(TimeZone.currentSystemDefault())
                        .toJavaLocalDateTime()
                        .format(
                            DateTimeFormatter.ofPattern("EEEE dd MMMM | HH:mm"),
                        )
        }

        fragment.player?.setup(state)?.onFailure {
            ErrorMessage(
                R.drawable.ic_error_outlined,
                fragment.getString(R.string.an_error_occured, ""),
                it.message ?: "Error code 1",
            )
        }
    }
}
