/*
 * Binds the channel to the dialog, loads its programs and groups them by end time formatted with
 * the dialog's timeFormatter, publishing the map as selectedItem.
 */
package app.live.epg

import app.ui.runOnMain as runInScope
import app.movie.Channel
import app.movie.Epg
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

internal suspend fun collectEpgByDay(channel: Channel, dialog: ChannelEpgDialog) {
    runInScope { bindChannel(dialog, channel) }
    val epgs = dialog.epgViewModel.value.loadItems(channel.identifier)
        .getOrDefault(emptyList())

    // Sorting by end keeps each list, and the map's key order, in ascending end time; a failed
    // load yields an empty map.
    dialog.selectedItem.value = epgs.sortedWith(compareBy { it.end }).let { epgsMap ->
        // Programs keyed by their time formatted in the local time zone.
        LinkedHashMap<String, MutableList<Epg>>().apply {
            epgsMap.forEach { epg ->
                val key = epg.end.toLocalDateTime(TimeZone.currentSystemDefault())
                    .toJavaLocalDateTime()
                    .format(dialog.timeFormatter)
                // The first program with a given key creates its list, and later programs with the
                // same key append to it.
                val list = get(key) ?: ArrayList<Epg>().also { put(key, it) }
                list.add(epg)
            }
        }
    }
}
