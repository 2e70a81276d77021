/*
 * Builds one channel's programme guide grouped by calendar day and then by time of day, and
 * publishes it to the view model's epgState. The channel is fetched first, and a failure there
 * stops everything. A failed programme load instead produces an empty map. Each day maps to titled
 * rows, one for each period that has programmes, and each row holds cards sorted by start time.
 */
package app.replay

import android.content.Context
import app.di.InjectionHolder as Globals
import app.data.FetchPolicy
import app.movie.Epg
import card.EpgCard
import card.FlowedList
import com.zalsavia.ipflix.R
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toLocalDateTime
import org.kodein.di.direct
import org.kodein.di.instance

internal class EpgDaysLoader(private val viewModel: EpgViewModel) {
    //region Conversion
    suspend fun load() {
        // On failure the method returns without writing epgState, so the previous value stays (an
        // empty map at first).
        val channel = viewModel.channelResolver.syncer.fetchWithFallback(viewModel.channelId, FetchPolicy.Standard).getOrElse {
            return
        }

        val itemsResult = viewModel.epgResolver.loadItems(viewModel.channelId)
        val items = itemsResult.getOrElse { emptyList() }

        val groupedByDate: MutableMap<LocalDate, MutableList<Epg>> = mutableMapOf()
        val timeZone = ZoneId.systemDefault()
        items.forEach {
            // Days are keyed in the system default zone. A programme at 23:30 local time belongs
            // to that local date even if its UTC date differs. mutableMapOf keeps insertion order,
            // so days appear in the order their first programme appears in items.
            val date = it.begin.toJavaInstant().atZone(timeZone).toLocalDate()
            groupedByDate.getOrPut(date) { mutableListOf() }.add(it)
        }

        val mapped = groupedByDate.mapValues {
            val groupedByPeriod = it.value.groupBy { epg ->
                val time = epg.begin.toLocalDateTime(TimeZone.currentSystemDefault())
                // The buckets are 0–5 Night, 6–11 Morning, 12–17 Day and 18–23 Evening. For
                // example, 05:59 is Night and 06:00 is Morning. A period with no programmes gets
                // no row.
                when (time.hour) {
                    in 0..5 -> TimeOfDay.Night
                    in 6..11 -> TimeOfDay.Morning
                    in 12..17 -> TimeOfDay.Day
                    else -> TimeOfDay.Evening
                }
            }
            groupedByPeriod.map { entry ->
                val cards = flowOf(entry.value.sortedBy { epg -> epg.begin }.map {
                    EpgCard(channel, it)
                })
                val context = Globals.injection.direct.instance<Context>()
                val title = when (entry.key) {
                    TimeOfDay.Night -> context.getString(R.string.night)
                    TimeOfDay.Morning -> context.getString(R.string.morning)
                    TimeOfDay.Day -> context.getString(R.string.day)
                    TimeOfDay.Evening -> context.getString(R.string.evening)
                }
                // The row id is the period's ordinal, so the sort below orders rows by TimeOfDay
                // declaration order.
                FlowedList(
                    cards,
                    title,
                    entry.key.ordinal.toLong()
                )
            }.sortedBy { row -> row.id }
        }

        viewModel.epgState.value = mapped
    }
    //endregion
}
