/*
 * Gathers favourite series: first finds user-data rows whose favourite flag is true, then uses
 * their series ids to fetch the matching series and their details.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import kotlin.collections.toList

class FavoriteSeriesLoader(
    private val store: RealmSeriesRepository,
) {
    fun load(): Triple<Any, Map<*, RealmSeriesUserData>, Map<*, RealmSeriesDetails>> {
        val realm = store.getDatabase4().dataDatabase
        val favorites =
            realm.query(
                RealmSeriesUserData::class,
                "favorite_data != nil && favorite_data.is_favorite == true",
            ).find()
        val ids = favorites.map { it.seriesId }.toList()
        val series = realm.query(RealmSeries::class, "internal_id IN $0", ids).find()
        val userData = favorites.associateBy { it.seriesId }
        val seriesDetails =
            realm.query(
                RealmSeriesDetails::class,
                "internal_series_id IN $0",
                ids,
            ).find().associateBy { it.seriesId }
        // Series come back as query results, while user data and details are maps keyed by series
        // id for lookup per series.
        return Triple(series, userData, seriesDetails)
    }
}
