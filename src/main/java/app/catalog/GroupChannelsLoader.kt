package app.catalog

import app.movie.Checks
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmGroup
import ze.R1

class GroupChannelsLoader(
    private val store: RealmChannelRepository,
    private val groupId: String,
) {
    suspend fun load(): List<Any?> {
        val epgmapDb = store.runOnIo()
        val group =
            store.getDatabase5().dataDatabase
                .e(
                    RealmGroup::class,
                    "id == $0",
                    groupId,
                ).d(1)
                .c()
                .a()!!
        val channels = group.channels.map { it.key }.R1()
        val realm = store.getDatabase5().dataDatabase
        val channelList =
            realm.e(
                RealmChannel::class,
                "internal_id in $0",
                channels,
            ).b()
        val channelUserData =
            realm.e(
                RealmChannelUserData::class,
                "internal_channel_id in $0",
                channels,
            ).b().associateBy { it.name }
        return channelList.map { channel ->
            val epgEntries = epgmapDb[Checks.parseIdentifier(channel.label).sourceId] ?: emptyList()
            // The first EPG source holding a current entry for this channel wins.
            var found: RealmEpg? = null
            for (key in epgEntries) {
                found = EpgCacheHolder.currentEpg[key]?.get(channel.url)
                if (found != null) break
            }
            val epg = found?.let { Checks.toEpg(it) }
            Checks.toChannel(channel, channelUserData[channel.label], epg)
        }
    }
}
