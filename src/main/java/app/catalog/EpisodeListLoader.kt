/*
 * Loads a series' episodes ordered by season and then by number, along with that series' user
 * records keyed by episodeKey, both read from the dataDatabase behind the repository.
 */
package app.catalog

import app.movie.Identifier
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort as SortOrder
import app.settings.actions.FilterNames
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData

class EpisodeListLoader(
    private val repository: RealmSeriesRepository,
    private val seriesId: Identifier,
) {
    fun load(): Pair<RealmResults<RealmEpisode>, Map<String, RealmEpisodeUserData>> {
        val dataDatabase = (repository.getDatabase4() as RealmDatabases).dataDatabase
        val episodes = dataDatabase.query(RealmEpisode::class, "internal_series_id == $0", FilterNames.asKey(seriesId))
            .sort("season" to SortOrder.ASCENDING, "num" to SortOrder.ASCENDING).find()
        val userRecords = dataDatabase.query(RealmEpisodeUserData::class, "internal_series_id == $0", FilterNames.asKey(seriesId)).find()
        // associateBy keeps the last record for a repeated episodeKey, so each key maps to exactly
        // one record.
        val userRecordsMap = userRecords.associateBy { it.episodeKey }
        return episodes to userRecordsMap
    }
}
