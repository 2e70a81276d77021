/*
 * Loads one category's most recently modified series, capped at limit, together with every series
 * details row and user data row keyed by seriesId.
 */
package app.catalog

import app.movie.Identifier
import io.realm.kotlin.query.Sort
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import app.movie.toInternalId

class SeriesListLoader(private val repository: RealmSeriesRepository, private val categoryId: Identifier, private val limit: Int) {

    suspend operator fun invoke(): Triple<List<RealmSeries>, Map<*, RealmSeriesDetails>, Map<*, RealmSeriesUserData>> {
        // For example, a limit of 10 on 30 series returns the 10 with the latest
        // last_modification_date.
        val series = (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmSeries::class, "internal_category_id == $0", categoryId.realmId()).sort("last_modification_date", Sort.DESCENDING).limit(limit).find()

        // These two queries read all rows, not only the listed series. associateBy keeps the last
        // row for a repeated seriesId.
        val serieDetails = (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmSeriesDetails::class, "TRUEPREDICATE").find().associateBy { it.seriesId }
        val seriesUserData = (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmSeriesUserData::class, "TRUEPREDICATE").find().associateBy { it.seriesId }

        return Triple(series, serieDetails, seriesUserData)
    }

}
