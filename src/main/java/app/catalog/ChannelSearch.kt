package app.catalog

import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import app.movie.Channel
import models.toChannel
import utils.normalizeName

class ChannelSearch(
    private val repository: RealmChannelRepository,
    private val internalId: String,
    private val userDataByChannel: Map<String, RealmChannelUserData>,
) {
    public suspend fun search(): List<Channel> {
        val realm = repository.database.data

        // Find the channel to get its EPG name.
        val channel = realm.e(RealmChannel::class, "internal_id == $0", internalId).d(1).c().a()!!

        // Find channels with the same EPG name.
        val epgChannels = if (channel.e().isNullOrBlank()) {
            emptyList()
        } else {
            realm.e(RealmChannel::class, "internal_epg_name == $0", channel.e()).b()
        }

        // Find channels with the same name.
        val name = normalizeName(channel.g(), false).lowercase()
        val nameChannels = realm.e(RealmChannel::class, "name CONTAINS[c] $0", name)
            .b()
            .filter { normalizeName(it.g(), false).lowercase() == name }

        return (nameChannels + epgChannels).distinctBy { it.f() }.mapNotNull {
            val isFavorite = userDataByChannel[it.f()]?.d() == true
            if (!isFavorite && it.f() != internalId) toChannel(it, null, null) else null
        }
    }
}
