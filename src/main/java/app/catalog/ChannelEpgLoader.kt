/*
 * Builds Channel models for a list of channel ids. It reads their rows from the data database,
 * attaches the caller's user data and adds an EPG taken from the in-memory EpgCacheHolder. The
 * result follows the query's row order, not the order of channelIds.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.ext.query
import app.movie.Channel
import app.movie.parseInternalId
import app.movie.toChannel
import app.movie.toEpg

class ChannelEpgLoader(
    private val repository: RealmChannelRepository,
    private val channelIds: List<String>,
    private val userDataByChannelId: Map<String, RealmChannelUserData>,
) {
    suspend fun load(): List<Channel> {
        val epgSourcesByChannel = repository.getEpgByName()
        val database = repository.database.dataDatabase
        val realmChannels = database.query<RealmChannel>(
            "internal_id IN \$0",
            channelIds,
        ).find()

        return realmChannels.map { realmChannel ->
            val names = epgSourcesByChannel[parseInternalId(realmChannel.label).id]
            // The repository's map gives, for each parsed channel id, an ordered list of EPG
            // names. Each name is tried in turn and the first cache hit wins. A channel with no
            // names, or with no hit, gets a null EPG.
            val realmEpgs = names.orEmpty().firstNotNullOfOrNull { epgName ->
                EpgCacheHolder.currentEpg[epgName]?.get(realmChannel.epgName)
            }

            val userData = userDataByChannelId[realmChannel.label]
            val channel = realmChannel.toChannel(
                userData,
                realmEpgs?.toEpg(),
            )
            channel
        }
    }
}
