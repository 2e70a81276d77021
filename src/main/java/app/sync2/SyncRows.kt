/*
 * The user-data rows as the cloud-sync collectors and writers of this package read them: the
 * stored fields under the names those classes use, and the playback built from named values.
 */
package app.sync2

import fr.selleren.realmdb.RealmDatabase
import fr.selleren.realmdb.tables.RealmChannelInGroup
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.Realm

/** The data database. */
val RealmDatabase.data: Realm
    get() = realm

/** When the playback was last updated (epoch ms). */
val RealmPlayback.lastUpdate: Long
    get() = timestamp

/** Whether the playback was cleared (deleted from the history). */
val RealmPlayback.isFinished: Boolean
    get() = playing

/** How far the playback went, as a share of the duration (0 when the duration is unknown). */
val RealmPlayback.percent: Float
    get() = if (duration > 0) position.toFloat() / duration else 0f

/** A playback from the cloud: updated at [lastUpdate], [position] of [duration] (ms), cleared when [isWatched]. */
fun RealmPlayback(lastUpdate: Long, duration: Long, position: Long, isWatched: Boolean): RealmPlayback =
    RealmPlayback(lastUpdate, position, duration, isWatched)

fun RealmChannelUserData.name(): String = internal_channel_id

fun RealmChannelUserData.favorite(): RealmFavorite? = favorite_data

fun RealmMovieUserData.title(): String = internal_movie_id

fun RealmMovieUserData.favorite(): RealmFavorite? = favorite_data

fun RealmSeriesUserData.name(): String = internal_series_id

fun RealmSeriesUserData.favorite(): RealmFavorite? = favorite_data

fun RealmFavorite.isFavorite(): Boolean = is_favorite

/** When the item was made a favourite (epoch ms). */
fun RealmFavorite.favoriteId(): Long = date

/** The key ("<playlistId>#<value>") a movie's user data is stored under. */
val RealmMovieUserData.title: String
    get() = internal_movie_id

/** A channel of a user group: row [uuid], channel key [name], group [localName], added at [localTimestamp], removed when [deleted]. */
fun RealmChannelInGroup(uuid: String, name: String, localName: String, localTimestamp: Long, deleted: Boolean): RealmChannelInGroup =
    RealmChannelInGroup(uuid, name, localName, localTimestamp, deleted)

val RealmChannelInGroup.uuid: String
    get() = name

val RealmChannelInGroup.localName: String
    get() = topic

val RealmChannelInGroup.localTimestamp: Long
    get() = key

val RealmChannelInGroup.deleted: Boolean
    get() = enabled
