/*
 * Finds up to 20 series whose fts_name contains the escaped search text, ignoring case. Series in
 * excluded categories and excluded series ids are filtered out by the query and again in Kotlin.
 */
package app.catalog

import app.common.escape
import fr.selleren.realmdb.tables.RealmSeries
import app.movie.Series
import app.movie.toSeries
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope

class SeriesSearch(
    private val dao: RealmSeriesRepository,
    private val excludedCategories: List<String>,
    private val excludedSeries: List<String>,
    private val value: String,
) {
    suspend fun search(scope: CoroutineScope): List<Series> {
        return dao.database.realm
            .query<RealmSeries>("NOT (internal_category_id IN $0)", excludedCategories)
            .query("NOT (internal_id IN $0)", excludedSeries)
            .query("fts_name CONTAINS[c] $0", value.escape()).limit(20).find()
            .mapNotNull {
                // These checks use uid and category, while the query filters on internal_id and
                // internal_category_id.
                if (it.uid in excludedSeries) return@mapNotNull null

                if (it.category in excludedCategories) return@mapNotNull null
                it.toSeries(null, null, emptyList())
            }
    }

}
