/*
 * Turns a list of Movie or Series values into Realm rows and writes each one into the transaction
 * that invokes it, acting as the function given to a Realm write. The kind flag picks which
 * mapping runs and how items is cast. The shared IntRef counter lets the caller read how many
 * items were handled once the write returns.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmSeries
import app.movie.Movie
import app.movie.Series
import app.settings.actions.FilterNames
import app.sync2.NameCleaner
import app.json.Lists
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlin.jvm.internal.Ref

/**
 * Maps [Movie] or [Series] items to [RealmMovie] or [RealmSeries]
 * and upserts them into Realm.
 *
 * [counter] counts the items written.
 * [kind] selects the path: 0 = movies, any other value = series.
 */
class ContentWriter(
    private val items: List<Any?>,
    private val counter: Ref.IntRef,
    private val kind: Int,
) : (MutableRealm) -> Unit {
    override fun invoke(writer: MutableRealm) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a kind that does not match the list contents only
                // fails with ClassCastException when an element is read in the loop.
                @Suppress("UNCHECKED_CAST")
                val list = items as List<Movie>
                for (d in list) {
                    // Incremented before the copy, so an item whose write throws is still counted.
                    counter.element++
                    val mo = RealmMovie(
                        FilterNames.toInternalId(d.identifier),
                        FilterNames.toInternalId(d.category),
                        d.lastModificationDate.toEpochMilliseconds(),
                        d.name.providerName,
                        d.visual.cover,
                        d.ratingTenBased,
                        d.tmdbId,
                        d.extensions.joinToString("#"),
                        Lists.asText(NameCleaner.clean(d.name.providerName, false)),
                    )
                    // UpdatePolicy.ALL overwrites an existing row with the same primary key
                    // instead of failing on a duplicate, so rewriting the same items updates them.
                    writer.copyToRealm(mo, UpdatePolicy.ALL)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as List<Series>
                for (d in list) {
                    // The release date becomes epoch millis at midnight UTC of that day, while a
                    // null release date or duration stays null in the row.
                    counter.element++
                    val mo = RealmSeries(
                        FilterNames.toInternalId(d.identifier),
                        d.tmdbId,
                        FilterNames.toInternalId(d.category),
                        d.name.providerName,
                        d.lastModificationDate.toEpochMilliseconds(),
                        d.visual.cover,
                        d.visual.backdrop,
                        d.ratingTenBased,
                        Lists.joinParts(d.description.longText, d.description.shortText),
                        d.releaseDate?.let { it.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds() },
                        d.youtubeTrailer,
                        d.duration?.inWholeMilliseconds,
                        Lists.asText(NameCleaner.clean(d.name.providerName, false)),
                    )
                    writer.copyToRealm(mo, UpdatePolicy.ALL)
                }
            }
        }
    }
}
