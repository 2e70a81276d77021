/*
 * Finds other channels related to one channel, by shared EPG name or identical normalized name,
 * and drops any the user hid and the channel itself, using the caller's user data keyed by label.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import app.movie.Channel
import app.movie.toChannel
import utils.normalizeName

class ChannelSearch(
    private val repository: RealmChannelRepository,
    private val internalId: String,
    private val userDataByChannel: Map<String, RealmChannelUserData>,
) {
    public suspend fun search(): List<Channel> {
        val realm = repository.database.data

        // Find the channel to get its EPG name.
        val channel = realm.query(RealmChannel::class, "internal_id == $0", internalId).limit(1).first().find()!!

        // Find channels with the same EPG name.
        val epgChannels = if (channel.internalEpgName.isNullOrBlank()) {
            // A null or blank EPG name gives no EPG matches, so blank names never link unrelated
            // channels.
            emptyList()
        } else {
            realm.query(RealmChannel::class, "internal_epg_name == $0", channel.internalEpgName).find()
        }

        // Find channels with the same name.
        val name = normalizeName(channel.name, false).lowercase()
        // CONTAINS[c] only narrows candidates case-insensitively; the filter then keeps exact
        // matches after the same normalization and lowercasing.
        val nameChannels = realm.query(RealmChannel::class, "name CONTAINS[c] $0", name)
            .find()
            .filter { normalizeName(it.name, false).lowercase() == name }

        // Name matches come first, so distinctBy keeps their copy when a channel also matches by
        // EPG name.
        return (nameChannels + epgChannels).distinctBy { it.label }.mapNotNull {
            val isHidden = userDataByChannel[it.label]?.is_hidden == true
            if (!isHidden && it.label != internalId) it.toChannel(null, null) else null
        }
    }
}
