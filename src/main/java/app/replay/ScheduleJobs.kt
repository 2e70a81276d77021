/*
 * The replay time-picker's jobs (launched by ScheduleFragment.onLoad) and its submit action. The
 * picker edits a start (day and 15-minute steps, kept inside the channel's replay window) and a
 * duration; the jobs keep the window and the button texts up to date, and submit opens the
 * catch-up player on the chosen slot.
 */
package app.replay

import android.view.View
import app.movie.Channel
import app.movie.Epg
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.toKotlinInstant

/** Resolves the dialog's channel and opens the window: the earliest start is its replay length back from now. */
class ObserveScheduleJob(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.channelId.filterNotNull().collectLatest { id ->
            val channel = ChannelResolveJob().resolve(id) ?: return@collectLatest
            @Suppress("UNCHECKED_CAST")
            (RecentWindowUpdate(fragment, null) as suspend (Channel) -> Unit).invoke(channel)
        }
    }
}

/** Shows the window's earliest date in the dialog's hint ("between … and now"). */
class ReplayCollectJob(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.startTime.whenShown(fragment).collectLatest { time: LocalDateTime ->
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, DateRangeText(fragment, time, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/** Shows the chosen start on the day and time buttons. */
class ObserveRecentJob(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dayStartTime.whenShown(fragment).collectLatest { time: LocalDateTime ->
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, DateTextUpdate(fragment, time, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/** Shows the chosen duration on the duration button. */
class ObserveCurrentJob(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.duration.whenShown(fragment).collectLatest { duration ->
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.Main,
                DurationText(fragment, duration.inWholeMilliseconds, null) as suspend CoroutineScope.() -> Unit,
            )
        }
    }
}

/**
 * Submit: the chosen slot becomes a programme (labelled with its day and start time) of the
 * dialog's channel, handed to the catch-up player through the current back-stack entry's saved
 * state ("channel_id", "epg"), the keys the player's route reads from its previous entry.
 */
class ScheduleSubmit(private val fragment: ScheduleFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val channelId = fragment.channelId.value ?: return
        val start = fragment.dayStartTime.value
        val label = DateTimeFormatter.ofPattern("EEEE dd MMMM - HH:mm").format(start)
        val begin = start.atZone(ZoneId.systemDefault()).toInstant().toKotlinInstant()
        val epg = Epg(label, "", null, begin, begin + fragment.duration.value)
        fragment.dismiss()
        openCatchup(fragment, channelId, epg)
    }
}

/** The values of this flow while the dialog's views exist (again each time they are recreated). */
private fun <T> Flow<T>.whenShown(fragment: ScheduleFragment): Flow<T> =
    combine(fragment.viewReady) { value, ready -> value to ready }
        .filter { it.second }
        .map { it.first }
