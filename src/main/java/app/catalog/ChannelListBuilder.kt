/*
 * Builds the Channel list for a set of internal ids. Each channel gets its user data, looked up by
 * label, and one EPG entry taken from EpgRepository's cache. The playlist id parsed from the label
 * picks the EPG source ids to try, and the first source whose cache holds the channel's EPG id wins.
 * Ids with no stored channel are simply left out.
 */
package app.catalog

import app.movie.Channel
import app.movie.parseInternalId
import app.catalog.RealmChannelRepository as ChannelRepo
import app.movie.toChannel
import app.movie.toEpg
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope

class ChannelListBuilder(
    private val dao: ChannelRepo,
    private val channelIds: List<String>,
    private val userData: Map<String, RealmChannelUserData>,
) {
    suspend fun build(scope: CoroutineScope): List<Channel> {
        val epgSourcesByPlaylist: Map<String, List<String>> = dao.getEpgByName()
        // The query gives no order, so the result is sorted by channel number at the end.
        return dao.database.dataDatabase.query<RealmChannel>("internal_id IN $0", channelIds).find().map { channelRealm ->
            val epgs = epgSourcesByPlaylist[parseInternalId(channelRealm.label).playlistId] ?: emptyList()
            // Sources are tried in list order. If no source has an entry, or the cache is still
            // loading, epg stays null.
            val epg = epgs.firstNotNullOfOrNull { EpgCacheHolder.currentEpg[it]?.get(channelRealm.epgName) }
            channelRealm.toChannel(
                userData[channelRealm.label],
                epg?.toEpg()
            )
        }.sortedBy { it.num }
    }
}
