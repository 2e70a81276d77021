/*
 * Realm rows of the data and guide databases turned into the domain model. Ids are stored as
 * "<playlistId>#<value>" (see Identifiers.kt); lists of formats are stored '#'-joined; instants as
 * epoch milliseconds, except guide times (epoch seconds).
 */
package app.movie

import app.data.parseOutputFormat
import fr.selleren.realmdb.tables.RealmCategory
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The parts of a '#'-joined text; blank parts are dropped. */
fun splitTags(value: String?): List<String> =
    value.orEmpty().split('#').map { it.trim() }.filter { it.isNotEmpty() }

/** The key a row of [this] identifier is stored under. */
fun Identifier.toKey(): String = toInternalId()

private fun instantOf(epochMillis: Long?): Instant? = epochMillis?.let { Instant.fromEpochMilliseconds(it) }

private fun dateOf(epochMillis: Long?): LocalDate? =
    instantOf(epochMillis)?.toLocalDateTime(TimeZone.UTC)?.date

private fun formatsOf(value: String?): List<VideoFormat> = splitTags(value).map { parseOutputFormat(it) }

fun RealmPlayback.toPlayback(): Playback =
    Playback(Instant.fromEpochMilliseconds(timestamp), position.milliseconds, duration.milliseconds)

fun RealmFavorite.toFavoriteStatus(): FavoriteStatus =
    FavoriteStatus(is_favorite, Instant.fromEpochMilliseconds(date))

private fun visibilityOf(hidden: Boolean?): Visibility? =
    hidden?.let { Visibility(!it, Instant.DISTANT_PAST) }

/** A guide entry; its times are stored in epoch seconds. */
fun RealmEpg.toEpg(): Epg = Epg(
    title.orEmpty(),
    description,
    visual,
    Instant.fromEpochSeconds(startEpochSeconds),
    Instant.fromEpochSeconds(endEpochSeconds),
)

/** A guide entry whose times are shifted by the offset of the EPG [source] it came from. */
fun RealmEpg.toEpg(source: EpgSource): Epg {
    val epg = toEpg()
    return Epg(epg.title, epg.description, epg.visual, epg.begin + source.offset, epg.end + source.offset)
}

/** A live channel: [RealmChannel.label] is its internal id and [RealmChannel.linkedObjects] its category ids. */
fun RealmChannel.toChannel(userData: RealmChannelUserData?, currentEpg: Epg?): Channel = Channel(
    parseInternalId(label),
    linkedObjects.map { parseInternalId(it) },
    num.toInt(),
    instantOf(addDate),
    name,
    replayDuration.seconds,
    icon,
    epgName,
    currentEpg,
    visibilityOf(userData?.is_hidden),
    userData?.favorite_data?.toFavoriteStatus(),
    userData?.playbackData?.toPlayback(),
    emptyList<VideoFormat>(),
)

/** The same channel with the given user data and guide entry. */
fun RealmChannel.asChannel(userData: RealmChannelUserData?, currentEpg: Epg?): Channel = toChannel(userData, currentEpg)

/** A movie and what was stored about it (provider details, TMDB additions, user data). */
fun RealmMovie.toMovie(userData: RealmMovieUserData?, details: RealmMovieDetails?): Movie = Movie(
    parseInternalId(internal_id),
    parseInternalId(internal_category_id),
    details?.tmdb_id ?: tmdb_id,
    VodName(details?.name ?: name, details?.tmdb_name ?: name),
    userData?.favorite_data?.toFavoriteStatus(),
    visibilityOf(userData?.is_hidden),
    details?.duration_in_milliseconds?.milliseconds,
    details?.rating_value ?: rating,
    dateOf(details?.release_date_epoch_milliseconds),
    Visual(details?.cover ?: cover, details?.backdrop, details?.logo),
    Description(details?.short_description, details?.long_description),
    Instant.fromEpochMilliseconds(last_modification_date),
    formatsOf(container_extension),
    userData?.playback?.toPlayback(),
    details != null,
    details?.bad_metadata ?: false,
    details?.trailer,
)

/**
 * A series as ContentWriter stores it: uid = id, count = tmdb id, title = category id, author =
 * provider name, episodeCount = last modification (epoch ms), description = cover, imageUrl =
 * backdrop, genre = description, watchedAt = release date (epoch ms), status = trailer,
 * updatedAt = duration (ms).
 */
fun RealmSeries.toSeries(userData: RealmSeriesUserData?, details: RealmSeriesDetails?, episodes: List<Episode>): Series = Series(
    parseInternalId(uid),
    details != null,
    parseInternalId(title),
    count,
    VodName(author.orEmpty(), author.orEmpty()),
    userData?.favorite_data?.toFavoriteStatus(),
    visibilityOf(userData?.is_hidden),
    updatedAt?.milliseconds,
    rating,
    dateOf(watchedAt),
    Visual(description, imageUrl, null),
    Description(null, genre),
    Instant.fromEpochMilliseconds(episodeCount),
    status,
    false,
    episodes,
)

/** An episode of [series]. */
fun RealmEpisode.toEpisode(series: Identifier, userData: RealmEpisodeUserData?): Episode = Episode(
    parseInternalId(internal_id),
    series,
    cover,
    Description(short_description, long_description),
    duration?.milliseconds,
    (num ?: 0L).toInt(),
    (season ?: 0L).toInt(),
    Instant.fromEpochMilliseconds(last_modification_date),
    title,
    rating_value,
    formatsOf(container_extension),
    userData?._playback?.toPlayback(),
)

/**
 * A provider category with the user's data for it: [RealmCategory.title] is the internal id,
 * position the order, slug the name and updatedAt the content type ordinal.
 */
fun combine(category: RealmCategory, userData: RealmCategoryUserData?): Category = Category(
    parseInternalId(category.title.orEmpty()),
    category.slug.orEmpty(),
    category.position,
    ContentType.values()[category.updatedAt.toInt()],
    visibilityOf(userData?.is_hidden),
    userData?.favorite_date?.let { FavoriteStatus(true, Instant.fromEpochMilliseconds(it)) },
)
