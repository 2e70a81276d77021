package app.catalog

import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import ze.R1

class FavoriteSeriesLoader(
    private val store: RealmSeriesRepository,
) {
    fun load(): Triple<Any, Map<*, RealmSeriesUserData>, Map<*, RealmSeriesDetails>> {
        val realm = store.getDatabase4().dataDatabase
        val favorites =
            realm.e(
                RealmSeriesUserData::class,
                "favorite_data != nil && favorite_data.is_favorite == true",
            ).b()
        val ids = favorites.map { it.seriesId }.R1()
        val series = realm.e(RealmSeries::class, "internal_id IN $0", ids).b()
        val userData = favorites.associateBy { it.seriesId }
        val seriesDetails =
            realm.e(
                RealmSeriesDetails::class,
                "internal_series_id IN $0",
                ids,
            ).b().associateBy { it.name }
        return Triple(series, userData, seriesDetails)
    }
}
