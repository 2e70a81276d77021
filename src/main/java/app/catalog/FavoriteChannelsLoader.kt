/*
 * Reads every channel user-data row marked as favorite and returns their channel ids, in query
 * order. With them it returns the same rows keyed by channel id, in the shape that
 * ChannelEpgLoader's constructor takes.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.ext.query

class FavoriteChannelsLoader(
    private val repository: RealmChannelRepository,
) {
    suspend fun load(): Pair<List<String>, Map<String, RealmChannelUserData>> {
        val userData = repository.database.dataDatabase
            .query<RealmChannelUserData>(
                "favorite_data != nil && favorite_data.is_favorite == true",
            )
            .find()

        val favoriteChannelIds = userData.map { it.internal_channel_id }
            .toList()

        // If two rows share a channel id, the list keeps both ids but the map keeps only the last
        // row.
        val userDataByChannel = userData.associateBy { it.internal_channel_id }
        return favoriteChannelIds to userDataByChannel
    }
}
