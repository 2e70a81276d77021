package app.catalog

import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Loads EPG entries, grouped by identifier and keyed by source identifier.
 *
 * Only entries whose time range covers the current time, shifted by the
 * offset of their source, are included.
 */
class EpgMapLoader(
    private val scope: Realm,
    private val sources: RealmResults<RealmEpgSource>,
) {
    fun load(): Map<String, Map<String, RealmEpg>> {
        val epgMap = LinkedHashMap<String, List<RealmEpg>>()

        for (source in sources) {
            val offset = source.channelNumber.toDuration(DurationUnit.MINUTES)
            // Query in the source's time, then shift the found times by the offset
            val now = Clock.System.now().minus(offset).epochSeconds

            val epgList = scope.query<RealmEpg>(
                "source_id == $0 && start_epoch_seconds <= $1 AND end_epoch_seconds >= $1",
                source.title,
                now,
            ).find().map { epg ->
                RealmEpg(
                    epg.id,
                    epg.sourceId,
                    epg.providerName,
                    epg.normalizedName,
                    offset.inWholeSeconds + epg.startEpochSeconds,
                    offset.inWholeSeconds + epg.endEpochSeconds,
                    epg.title ?: "",
                    epg.description ?: "",
                    epg.visual,
                )
            }

            epgMap.putAll(epgList.groupBy { it.sourceId })
        }

        return epgMap
            .mapValues { entry ->
                entry.value.associateBy { it.providerName }
            }
    }
}
