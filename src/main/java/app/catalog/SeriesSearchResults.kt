/*
 * Finds stored series related to one given series and returns them as Series models. It leaves out
 * favorites, the row whose identifier equals filter.key(), and rows in enabled categories. Rows
 * from the TMDB id lookups come before name matches, and distinctBy keeps the first row for each
 * identifier, so this order decides which duplicate survives.
 */
package app.catalog

import app.settings.actions.keyOf as key
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.ext.query
import app.movie.Series
import app.movie.Identifier as SeriesIdentifier
import app.movie.toSeries
import kotlin.text.lowercase as lower

class SeriesSearchResults(
    private val series: Series,
    private val userDataByName: Map<String, RealmSeriesUserData>,
    private val filter: SeriesIdentifier,
) {
    /**
     * Multi-strategy series search.
     * 1. Search by TMDB id
     * 2. Search by the series details with that TMDB id
     * 3. Search by name
     * 4. Filter out favorites, the filtered series and series of enabled categories
     */
    suspend fun search(realm: TypedRealm): List<Series> {
        val results = mutableListOf<RealmSeries>()

        // Without a TMDB id, only the name lookup runs.
        if (series.tmdbId != null) {
            results += realm.query<RealmSeries>(
                "tmdb_id != nil && tmdb_id == \$0",
                series.tmdbId,
            ).find()

            realm.query<RealmSeriesDetails>(
                "tmdb_id != nil && tmdb_id == \$0",
                series.tmdbId,
            ).find().map {
                it.seriesId
            }.toList().let { names ->
                val moreResults = realm.query<RealmSeries>(
                    "internal_id in \$0",
                    names,
                ).find()
                results += moreResults
            }
        }

        // The lowercased clean name and provider name are used as LIKE patterns, with no wildcards
        // added.
        val moreResults2 = realm.query<RealmSeries>(
            "fts_name LIKE \$0 or fts_name LIKE \$1",
            series.name.cleanName.lower(),
            series.name.providerName.lower(),
        )
        results += moreResults2.find()

        // Loads all category user data, keyed by label and later looked up by each row's category.
        // A category with no user-data row counts as not enabled, so its series are kept.
        val userData = realm.query<RealmCategoryUserData>(
            "TRUEPREDICATE",
        ).find().associateBy { it.label }

        return results.distinctBy(RealmSeries::identifier)
            .mapNotNull { item ->
                val favorite = userDataByName[item.identifier]?.favorite
                // favorite is null when the series has no user data, and that counts as not a
                // favorite.
                if (favorite?.is_favorite != true && item.identifier != filter.key()) {
                    if (userData[item.category]?.enabled != true) {
                        item.toSeries(null, null, emptyList())
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
    }
}
