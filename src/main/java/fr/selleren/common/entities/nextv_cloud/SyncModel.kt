package fr.selleren.common.entities.nextv_cloud

import app.movie.IdentifierValue
import app.movie.PlaylistIdentifier
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The JSON shapes of the cloud sync REST service: the [User] every call answers, and the items the
 * app uploads (favourites, playback, playlists, user groups). Dates travel as ISO-8601 instants.
 * Fields the service may leave out have defaults; the client ignores fields it does not know.
 */
class SyncEntities private constructor() {

    /** The synced state of the signed-in user. */
    @Serializable
    data class User(
        val id: String? = null,
        val email: String? = null,
        val cloudEnabled: Boolean = false,
        val devices: List<Device> = emptyList(),
        val playlists: List<Playlist> = emptyList(),
        val favorites: List<FavoriteContent> = emptyList(),
        val pending: List<PendingContent> = emptyList(),
        val groups: List<Group> = emptyList(),
    )

    /** A device that used the account. */
    @Serializable
    data class Device(
        val id: String,
        val name: String,
        val platform: Platform = Platform.Unknown,
    )

    @Serializable
    enum class Platform { Android, AndroidTv, Ios, MacOs, Windows, Unknown }

    @Serializable
    enum class ContentType { Channel, Movie, Series }

    /** A favourite flag of content [contentId] in playlist [playlist], set at [date]. */
    @Serializable
    data class FavoriteContent(
        val contentId: Long,
        val isFavorite: Boolean,
        val date: Instant,
        val type: ContentType,
        val playlist: String,
    )

    /**
     * A playback position of content [contentId] (for series: episode [episodeId] of series
     * [contentId]; -1 otherwise) in playlist [playlist]; [isDeleted] marks it finished.
     */
    @Serializable
    data class PendingContent(
        val contentId: Long,
        val date: Instant,
        val isDeleted: Boolean,
        val type: ContentType,
        val playlist: String,
        val episodeId: Long,
        val percent: Float,
        val positionInMilliseconds: Long,
    )

    /** The body of an upload: the items to merge into the stored ones. */
    @Serializable
    data class UpdateData<T>(val items: List<T>)

    /** A playlist (provider account) registered with the cloud; [type] is its provider type. */
    @Serializable
    data class Playlist(
        val id: String,
        val name: String,
        val type: String,
        val created: Instant,
        val updated: Instant,
        val disabled: Boolean = false,
    )

    /** A user group of channels. */
    @Serializable
    data class Group(
        val id: String,
        val name: String,
        val items: List<GroupItem> = emptyList(),
        val isDeleted: Boolean = false,
        val lastModificationDate: Instant,
    )

    /** Channel [id] of playlist [playlist] in a group, added (or removed, [isRemoved]) at [date]. */
    @Serializable
    data class GroupItem(
        val playlist: String,
        val id: Long,
        val date: Instant,
        val isRemoved: Boolean = false,
    )
}

/** Epoch milliseconds of this instant, as Realm stores dates. */
val Instant.millis: Long
    get() = toEpochMilliseconds()

/** `playlistId * value`: the identifier of [value] in this playlist. */
operator fun String.times(value: IdentifierValue): PlaylistIdentifier = PlaylistIdentifier(this, value)
