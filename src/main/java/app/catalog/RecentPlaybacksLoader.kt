package app.catalog

import fr.selleren.realmdb.tables.RealmChannelUserData

class RecentPlaybacksLoader(
    private val repository: RealmChannelRepository,
) {
    public suspend fun load(): Pair<List<String>, Map<String, RealmChannelUserData>> {
        val realm = repository.database.data

        // The 20 most recently played channels whose playback was not deleted.
        val userData = realm.e(RealmChannelUserData::class, "playback != nil && playback.is_deleted == false")
            .f("playback.date", ue.c_2.DESCENDING)
            .d(20)
            .b()

        return userData.map { it.b() }.reversed() to userData.associateBy { it.b() }
    }
}
