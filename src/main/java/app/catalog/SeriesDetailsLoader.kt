/*
 * Loads one series with its optional details and user data, all queried with the same key derived
 * once from seriesId.
 */
package app.catalog

import app.movie.Identifier
import app.storage.toKey
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData

class SeriesDetailsLoader(
    private val repository: RealmSeriesRepository,
    private val seriesId: Identifier
) {
    suspend fun load(): Triple<RealmSeries, RealmSeriesDetails?, RealmSeriesUserData?> {
        val db = repository.database as RealmDatabases
        val seriesKey = seriesId.toKey()

        // The series row is required: the non-null assertion throws when no row matches. Missing
        // details or user data come back as null inside the Triple.
        val series = db.dataDatabase.query(RealmSeries::class, "internal_id == $0", seriesKey)
            .limit(1).first().find()!!

        val details = db.dataDatabase.query(RealmSeriesDetails::class, "internal_series_id == $0", seriesKey)
            .limit(1).first().find()

        val userData = db.dataDatabase.query(RealmSeriesUserData::class, "internal_series_id == $0", seriesKey)
            .limit(1).first().find()

        return Triple(series, details, userData)
    }
}
