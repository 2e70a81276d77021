/*
 * Builds a lazy query for the series in the given category, minus the excluded internal ids, with
 * the newest modification date first. It also loads every series details and series user data
 * record into maps for lookup.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import app.movie.toInternalId
import app.movie.Identifier

/** Queries the [RealmSeries] of a [category] without [excludedIds], with all series details and user data. */
class OtherSeriesLoader(
    private val seriesStore: RealmSeriesRepository,
    private val category: Identifier,
    private val excludedIds: List<String>
) {
    suspend operator fun invoke(): Triple<RealmQuery<RealmSeries>, Map<*, RealmSeriesDetails>, Map<*, RealmSeriesUserData>> {
        // The query is returned without being run, so callers run or observe it; the second filter
        // narrows the first.
        val seriesList = seriesStore.database.dataDatabase
            .query<RealmSeries>("internal_category_id == $0", category.key)
            .query("NOT (internal_id IN $0)", excludedIds)
            .sort("last_modification_date", Sort.DESCENDING)
        // TRUEPREDICATE matches all rows, so both maps hold the whole table, keyed by seriesId and
        // title respectively.
        val detailsMap = seriesStore.database.dataDatabase.query<RealmSeriesDetails>("TRUEPREDICATE").find().associateBy { it.seriesId }
        val usersMap = seriesStore.database.dataDatabase.query<RealmSeriesUserData>("TRUEPREDICATE").find().associateBy { it.title }
        return Triple(seriesList, detailsMap, usersMap)
    }
}
