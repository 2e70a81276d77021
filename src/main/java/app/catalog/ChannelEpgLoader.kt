package app.catalog

import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.ext.query
import model.Channel
import model.normalize
import model.toChannel
import model.toEpg

class ChannelEpgLoader(
    private val repository: RealmChannelRepository,
    private val channelIds: List<Long>,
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
            val names = epgSourcesByChannel[realmChannel.label.normalize().identifier]
            val realmEpgs = names.orEmpty().firstNotNullOfOrNull { epgName ->
                EpgCache.byName[epgName]?.get(realmChannel.url)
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
