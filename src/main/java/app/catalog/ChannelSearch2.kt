/*
 * Searches the data database for up to 20 channels by name and attaches a guide entry to each one
 * from in-memory maps. The playlist id parsed from the channel's internal id picks a list of
 * source names. Each name selects an entry map and an EpgSource, and the first name that has both
 * yields the Epg.
 */
package app.catalog

import app.movie.Channel
import app.movie.EpgSource
import app.movie.asChannel
import app.movie.parseInternalId
import app.movie.toEpg
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmEpg

class ChannelSearch2(
    private val repository: RealmChannelRepository,
    private val categories: List<String>,
    val excludedIds: List<String>,
    val query: String,
    private val namesByGroup: Map<String, List<String>>,
    private val epgsByName: Map<String, Map<String, RealmEpg>>,
    val itemsByName: Map<String, EpgSource>,
) {

    suspend fun search(): List<Channel> {
        // The name match ignores case, and the limit of 20 applies after the category and id
        // filters.
        val recentChannels = (repository.getDatabase() as RealmDatabases).dataDatabase
            .query(RealmChannel::class, "NONE internal_categories IN $0", categories)
            .query("NOT (internal_id IN $0)", excludedIds)
            .query("name CONTAINS[c] $0", query)
            .limit(20)
            .find()

        return recentChannels.mapNotNull { channel ->

            val playlistId = parseInternalId(channel.internalId).playlistId

            // first source of the channel's playlist that has an entry for this channel
            val epg = namesByGroup[playlistId].orEmpty().firstNotNullOfOrNull { name ->
                val realmEpg = epgsByName[name]?.get(channel.epgId) ?: return@firstNotNullOfOrNull null
                val source = itemsByName[name] ?: return@firstNotNullOfOrNull null
                realmEpg.toEpg(source)
            }

            // A channel with no matching source is still returned, with a null Epg.
            if (!excludedIds.contains(channel.internalId)) channel.asChannel(null, epg) else null
        }
    }

}
