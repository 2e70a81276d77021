/*
 * Reads from the data database behind the repository in steps. Hidden category IDs are used to
 * exclude series, and the newest twenty remaining series are taken. Their IDs then drive IN
 * queries for details and user data, which are returned as maps keyed by internal series ID.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import app.sync.RealmDatabases

/**
 * Loads the 20 most recently modified series outside hidden categories,
 * together with their details and user data.
 *
 * 1. Collect IDs from RealmSeries,
 * 2. Query RealmSeriesDetails / RealmSeriesUserData using those IDs via `IN`.
 */
class SeriesLoader(
    private val store: RealmSeriesRepository,
) {
    fun load(): Triple<RealmResults<RealmSeries>, Map<String, RealmSeriesDetails>, Map<String, RealmSeriesUserData>> {
        // With no hidden categories the list is empty, and NOT (IN) then excludes nothing.
        val hiddenCategoryIds = (store.database4 as RealmDatabases).dataDatabase
            .query<RealmCategoryUserData>("is_hidden = true")
            .find()
            .map { it.internalCategoryId }

        // Sorting newest first before the limit makes the twenty the most recently modified; fewer
        // come back only if fewer rows pass the filter.
        val series = (store.database4 as RealmDatabases).dataDatabase
            .query<RealmSeries>("NOT (internal_category_id IN $0)", hiddenCategoryIds)
            .sort("last_modification_date", Sort.DESCENDING)
            .limit(20)
            .find()

        val seriesIds = series.map { it.internalId }

        val details = (store.database4 as RealmDatabases).dataDatabase
            .query<RealmSeriesDetails>("internal_series_id IN $0", seriesIds)
            .find()
            .associateBy { it.internalSeriesId }

        val userData = (store.database4 as RealmDatabases).dataDatabase
            .query<RealmSeriesUserData>("internal_series_id IN $0", seriesIds)
            .find()
            .associateBy { it.internalSeriesId }

        return Triple(series, details, userData)
    }
}
