package app.catalog

import app.movie.Identifier
import app.store.realmId
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import ue.c_2

class SeriesListLoader(private val repository: RealmSeriesRepository, private val categoryId: Identifier, private val limit: Int) {

    suspend operator fun invoke(): Triple<List<RealmSeries>, Map<*, RealmSeriesDetails>, Map<*, RealmSeriesUserData>> {
        val series = (repository.getDatabase() as RealmDatabases).getDataDatabase().e(RealmSeries::class, "internal_category_id == $0", categoryId.realmId()).f("last_modification_date", c_2.DESCENDING).d(limit).b()

        val serieDetails = (repository.getDatabase() as RealmDatabases).getDataDatabase().e(RealmSeriesDetails::class, "TRUEPREDICATE").b().associateBy { it.name }
        val seriesUserData = (repository.getDatabase() as RealmDatabases).getDataDatabase().e(RealmSeriesUserData::class, "TRUEPREDICATE").b().associateBy { it.seriesId }

        return Triple(series, serieDetails, seriesUserData)
    }

}
