/*
 * Builds the channel list of one group. It reads the group's channel labels, fetches those
 * channels and their user data, and attaches to each channel a current EPG entry taken from the
 * shared EPG cache.
 */
package app.catalog

import app.movie.Checks
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmGroup
import io.realm.kotlin.ext.query

class GroupChannelsLoader(
    private val store: RealmChannelRepository,
    private val groupId: String,
) {
    suspend fun load(): List<Any?> {
        val epgmapDb = store.runOnIo()
        // The !! makes an unknown group id throw.
        val group =
            store.getDatabase5().dataDatabase
                .query(
                    RealmGroup::class,
                    "id == $0",
                    groupId,
                ).limit(1)
                .first()
                .find()!!
        val channels = group.channels.map { it.label }.toList()
        val realm = store.getDatabase5().dataDatabase
        val channelList =
            realm.query(
                RealmChannel::class,
                "internal_id in $0",
                channels,
            ).find()
        val channelUserData =
            realm.query(
                RealmChannelUserData::class,
                "internal_channel_id in $0",
                channels,
            ).find().associateBy { it.internal_channel_id }
        // The map from runOnIo gives, per parsed channel id, the EPG source keys to probe; a
        // channel absent from it gets no EPG.
        return channelList.map { channel ->
            val epgEntries = epgmapDb[Checks.parseIdentifier(channel.label).id] ?: emptyList()
            // The first EPG source holding a current entry for this channel wins.
            var found: RealmEpg? = null
            for (key in epgEntries) {
                // For example, with keys [a, b] where only b's cache holds the channel's EPG name,
                // the loop ends with b's entry; if none match, epg stays null.
                found = EpgCacheHolder.currentEpg[key]?.get(channel.epgName)
                if (found != null) break
            }
            val epg = found?.let { Checks.toEpg(it) }
            Checks.toChannel(channel, channelUserData[channel.label], epg)
        }
    }
}
