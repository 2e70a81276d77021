/*
 * The series store's rows and model under the names RealmSeriesRepository uses. The TMDB and
 * provider details of a series are kept as: name, tmdb_id, tmdb_name, trailer, bad_metadata,
 * last_metadata_fetch, the download date (required_number), logo (third_text), backdrop
 * (fourth_text), cover (fifth_text), short and long description (sixth and seventh_text), rating
 * (decimal_value), release date (first_optional_number, epoch ms) and episode duration
 * (second_optional_number, ms).
 */
package app.catalog

import app.movie.Description
import app.movie.Episode
import app.movie.Identifier
import app.movie.Playback
import app.movie.Series
import app.movie.Visual
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Instant

/** Runs [block] in a write transaction and hands back its result. */
internal suspend fun <R> Realm.writeSuspending(block: MutableRealm.() -> R): R = write(block)

/** An episode from its stored values: [artwork] gives its image, [plot] its long description. */
internal fun Episode(
    id: Identifier,
    series: Identifier,
    title: String?,
    artwork: Visual?,
    duration: Duration?,
    season: Int,
    number: Int,
    addedAt: Instant,
    plot: String,
    rating: Double?,
    tags: List<String>,
    playback: Playback?,
): Episode = Episode(
    id, series, artwork?.cover ?: artwork?.backdrop, Description(null, plot), duration, number, season, addedAt,
    title, rating, tags.map { app.data.parseOutputFormat(it) }, playback,
)

/** A stored playback as the model's: watched at [watchedAt], [position] of [duration]. */
internal fun Visual(watchedAt: Instant, position: Duration, duration: Duration): Playback =
    Playback(watchedAt, position, duration)

/* Rows. */

internal var RealmSeriesDetails.internalSeriesId: String
    get() = internal_series_id
    set(value) { internal_series_id = value }

internal var RealmSeriesDetails.title: String?
    get() = name
    set(value) { name = value }

internal var RealmSeriesDetails.tagline: String?
    get() = sixth_text
    set(value) { sixth_text = value }

internal var RealmSeriesDetails.plot: String?
    get() = seventh_text
    set(value) { seventh_text = value }

internal var RealmSeriesDetails.addedAt: Long
    get() = required_number
    set(value) { required_number = value }

internal var RealmSeriesDetails.tmdbName: String?
    get() = tmdb_name
    set(value) { tmdb_name = value }

internal var RealmSeriesDetails.tmdbId: Long?
    get() = tmdb_id
    set(value) { tmdb_id = value }

internal var RealmSeriesDetails.cover: String?
    get() = fifth_text
    set(value) { fifth_text = value }

internal var RealmSeriesDetails.backdrop: String?
    get() = fourth_text
    set(value) { fourth_text = value }

internal var RealmSeriesDetails.releaseDate: Long?
    get() = first_optional_number
    set(value) { first_optional_number = value }

internal var RealmSeriesDetails.duration: Long?
    get() = second_optional_number
    set(value) { second_optional_number = value }

/** Whether the details were reported as wrong (kept when the provider details are stored again). */
internal var RealmSeriesDetails.isFavorite: Boolean?
    get() = bad_metadata
    set(value) { bad_metadata = value }

internal var RealmSeriesDetails.updatedAt: Long?
    get() = last_metadata_fetch
    set(value) { last_metadata_fetch = value }

internal var RealmSeriesUserData.isHidden: Boolean
    get() = is_hidden
    set(value) { is_hidden = value }

internal var RealmEpisodeUserData.internalId: String
    get() = episodeKey
    set(value) { episodeKey = value }

internal var RealmEpisodeUserData.internalSeriesId: String
    get() = userKey
    set(value) { userKey = value }

internal var RealmPlayback.watchedAt: Long
    get() = timestamp
    set(value) { timestamp = value }

internal var RealmEpisode.addedAt: Long
    get() = last_modification_date
    set(value) { last_modification_date = value }

internal var RealmEpisode.number: Long?
    get() = num
    set(value) { num = value }

internal var RealmEpisode.plot: String?
    get() = long_description
    set(value) { long_description = value }

internal var RealmEpisode.backdrop: String?
    get() = cover
    set(value) { if (cover == null) cover = value }

/** The episode's formats, '#'-joined. */
internal var RealmEpisode.tags: String
    get() = container_extension
    set(value) { container_extension = value }

/* Model. */

internal val Series.id: Identifier
    get() = identifier

internal val Series.title: String
    get() = name.providerName

internal val Series.artwork: Visual
    get() = visual

internal val Series.trailer: String?
    get() = youtubeTrailer

internal val Series.rating: Double?
    get() = ratingTenBased

internal val Description.tagline: String?
    get() = shortText

internal val Description.plot: String?
    get() = longText

internal val Episode.id: Identifier
    get() = identifier

internal val Episode.seriesId: Identifier
    get() = series

internal val Episode.addedAt: Instant
    get() = lastModificationDate

internal val Episode.number: Int
    get() = num

internal val Episode.plot: String?
    get() = description?.longText

internal val Episode.artwork: Visual
    get() = Visual(backdrop, null, null)

/** The episode's formats by name. */
internal val Episode.tags: List<String>
    get() = extensions.map { it.toString() }

internal val Playback.watchedAt: Instant
    get() = date

/** Durations stored in milliseconds. */
internal fun Long.millisDuration(): Duration = milliseconds

/* The databases of the series store under the names its loaders use. */

internal fun RealmSeriesRepository.getDatabase4(): app.sync.DatabaseProvider = database

@get:JvmName("database4Of")
internal val RealmSeriesRepository.database4: app.sync.DatabaseProvider
    get() = database

internal val fr.selleren.realmdb.tables.RealmCategoryUserData.internalCategoryId: String
    get() = internal_category_id

internal val RealmSeriesDetails.seriesId: String
    get() = internal_series_id

internal val RealmSeriesUserData.title: String
    get() = internal_series_id

internal val RealmSeriesUserData.seriesId: String
    get() = internal_series_id

/** The data database. */
internal val app.sync.DatabaseProvider.realm: Realm
    get() = dataDatabase

/** The series' category key. */
internal val fr.selleren.realmdb.tables.RealmSeries.category: String
    get() = title

internal fun RealmSeriesRepository.getDatabase(): app.sync.DatabaseProvider = database

/** The series' internal id. */
internal val fr.selleren.realmdb.tables.RealmSeries.identifier: String
    get() = uid
