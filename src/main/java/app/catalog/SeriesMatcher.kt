/*
 * Matches a caller-owned map of series summaries to stored series in three passes: by TMDB id, by
 * the TMDB id on series details, then by lowercased title. Each match takes the summary's cover,
 * logos and release date and is appended to the result. The map is shared state: each match
 * removes its summary, so later passes see only what is left. On return the map holds just the
 * unmatched summaries. yield() runs once per candidate row, which lets long scans suspend between
 * rows.
 */
package app.catalog

import app.data.MovieSummary
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.ext.query
import kotlinx.coroutines.yield
import app.movie.Series
import model.toSeries
import strings.join
import strings.lower

class SeriesMatcher(
    private val seriesByTmdbId: MutableMap<Long, MovieSummary>,
) {
    /**
     * Matches series using multiple strategies: by TMDB id, by the series details
     * with those TMDB ids and finally by name.
     */
    suspend fun match(realm: TypedRealm): List<Series> {
        val result = ArrayList<Series>()

        val tmdbIds = seriesByTmdbId.keys.toSet()
        // Results are sorted by tmdb_id. When two rows lead to the same summary, the first row
        // takes it, and the later row finds it already removed and is skipped.
        realm.query<RealmSeries>(
            "tmdb_id IN \$0",
            tmdbIds,
        ).sort("tmdb_id").find().forEach {
            yield()
            val customSeries = seriesByTmdbId[it.count]
            if (customSeries != null) {
                val series = it.toSeries(null, null, emptyList())

                val releaseDate = customSeries.releaseDate
                val coverValue = join(
                    customSeries.cover,
                    series.visual.cover,
                )
                val logoKeys = customSeries.logos
                val backdropValue = logoKeys.join(series.visual.backdrop)
                val visual = series.visual.withCoverAndBackdrop(
                    coverValue,
                    backdropValue,
                )
                // Passes one and two keep the stored tmdbId and set the name through
                // withCleanName. Pass three does the reverse: it sets tmdbId and keeps the stored
                // name.
                val seriesVod = series.copy(
                    name = series.name.withCleanName(customSeries.title),
                    releaseDate = releaseDate,
                    visual = visual,
                )
                result += seriesVod
                seriesByTmdbId -= customSeries.id
            }
        }

        // The keys are read again after the first pass, so summaries already matched are not
        // looked up a second time.
        val tmdbIds2 = seriesByTmdbId.keys.toSet()
        realm.query<RealmSeriesDetails>(
            "tmdb_id != nil && tmdb_id IN \$0",
            tmdbIds2,
        ).sort("tmdb_id").find().associate {
            // Maps each detail's name to its tmdb_id. The names are then queried as internal ids,
            // and if two details share a name, the last tmdb_id is kept.
            it.name to it.tmdb_id
        }.let { tmdbIdsBySeriesId ->
            realm.query<RealmSeries>(
                "internal_id in \$0",
                tmdbIdsBySeriesId.keys.toList(),
            ).sort("tmdb_id").find().forEach {
                yield()
                // The series' own tmdb id missed the first pass: its details' id is the key.
                val customSeries = seriesByTmdbId[tmdbIdsBySeriesId[it.uid]]
                if (customSeries != null) {
                    val series = it.toSeries(null, null, emptyList())

                    val coverValue = join(
                        customSeries.cover,
                        series.visual.cover,
                    )
                    val logoKeys = customSeries.logos
                    val backdropValue = logoKeys.join(series.visual.backdrop)
                    val visual = series.visual.withCoverAndBackdrop(
                        coverValue,
                        backdropValue,
                    )
                    val seriesVod = series.copy(
                        name = series.name.withCleanName(customSeries.title),
                        releaseDate = customSeries.releaseDate,
                        visual = visual,
                    )
                    result += seriesVod
                    seriesByTmdbId -= customSeries.id
                }
            }
        }

        // Collects the lowercased title and original title of each summary and drops blanks. For
        // example, a summary titled "Dark" whose original title is " " contributes only "dark".
        val names2 = seriesByTmdbId.values.flatMap {
            listOf(
                it.title,
                it.originalTitle,
            )
        }.mapNotNull {
            it.lower().takeIf(String::isNotBlank)
        }.toList()

        // Skips the name query when nothing is left to match.
        if (names2.isNotEmpty()) {
            // Rows are deduplicated on notes, the field compared against the lowercased titles,
            // and the first row for each value is kept.
            realm.query<RealmSeries>(
                "fts_name IN \$0",
                names2,
            ).find()
                .distinctBy(RealmSeries::notes)
                .forEach { realmSeries ->
                    if (realmSeries.count == null || seriesByTmdbId.containsKey(realmSeries.count)) {
                        // Only rows with no count, or whose count is still an unmatched key, reach
                        // this point. A row tied to a summary that is already taken is therefore
                        // skipped.
                        yield()
                        // The first remaining summary, in map iteration order, whose lowercased
                        // title or original title equals the row's notes wins. Removing it
                        // afterwards stops it from matching another row.
                        val customSeries = seriesByTmdbId.values
                            .firstOrNull { customSeries ->
                                customSeries.title.lower() == realmSeries.notes ||
                                    customSeries.originalTitle.lower() == realmSeries.notes
                            }
                        if (customSeries != null) {
                            val series = realmSeries.toSeries(null, null, emptyList())

                            val coverValue = join(
                                customSeries.cover,
                                series.visual.cover,
                            )
                            val backdropValue = customSeries.logos.join(series.visual.backdrop)
                            val visual = series.visual.withCoverAndBackdrop(
                                coverValue,
                                backdropValue,
                            )
                            result += series.copy(
                                tmdbId = customSeries.id,
                                releaseDate = customSeries.releaseDate,
                                visual = visual,
                            )
                            seriesByTmdbId -= customSeries.id
                        }
                    }
                }
        }

        return result
    }
}
