/*
 * Loads the user data of the 20 most recently played channels whose playback is not deleted,
 * returning their ids oldest first alongside a map from id to that data.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.query.Sort

class RecentPlaybacksLoader(
    private val repository: RealmChannelRepository,
) {
    public suspend fun load(): Pair<List<String>, Map<String, RealmChannelUserData>> {
        val realm = repository.database.data

        // The 20 most recently played channels whose playback was not deleted.
        val userData = realm.query(RealmChannelUserData::class, "playback != nil && playback.is_deleted == false")
            .sort("playback.date", Sort.DESCENDING)
            .limit(20)
            .find()

        // Reversing turns the newest-first query order into oldest-first; if ids repeat,
        // associateBy keeps the last.
        return userData.map { it.internal_channel_id }.reversed() to userData.associateBy { it.internal_channel_id }
    }
}
