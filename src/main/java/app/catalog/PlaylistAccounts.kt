/*
 * The stored playlists read back as provider accounts (the inverse of PlaylistRepo.savePlaylist):
 * provider data from the kind, URL, expiry, time zone and formats; refresh preferences; the EPG
 * sources listed by id; the cloud-sync link.
 */
package app.catalog

import app.data.PlaylistProvider
import app.data.parseOutputFormat
import app.movie.EpgPreferences
import app.movie.EpgSource
import app.movie.LinkedToAccount
import app.movie.NotLinked
import app.movie.OneStreamData
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.movie.XtreamData
import app.realm.accessors2.ProviderKind
import app.sync.DatabaseProvider
import fr.selleren.realmdb.tables.RealmPlaylist
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.coroutines.coroutineScope

/** The account a stored playlist describes, with its EPG [sources]. */
fun RealmPlaylist.withSources(sources: List<EpgSource>): ProviderAccount {
    val expiration = expiration_date?.let { Instant.fromEpochMilliseconds(it) } ?: Instant.DISTANT_FUTURE
    val zone = runCatching { TimeZone.of(time_zone_id.orEmpty()) }.getOrElse { TimeZone.currentSystemDefault() }
    val formats = allowed_output_formats.map { parseOutputFormat(it) }
    val providerData = if (kind == ProviderKind.OneStream.name) {
        OneStreamData(url.toHttpUrl(), expiration, zone, formats)
    } else {
        XtreamData(url.toHttpUrl(), expiration, zone, formats)
    }
    val refresh = refresh_preferences.let { prefs ->
        RefreshPreferences(
            prefs?.live ?: true,
            prefs?.movies ?: true,
            prefs?.series ?: true,
            (prefs?.interval_in_hours ?: 0L).hours,
            prefs?.last_refresh?.let { Instant.fromEpochMilliseconds(it) },
        )
    }
    val link = cloud_sync_preferences?.takeIf { it.is_enabled }?.let { prefs ->
        LinkedToAccount(prefs.user_id.orEmpty(), Instant.fromEpochMilliseconds(prefs.last_update ?: 0L))
    } ?: NotLinked
    return ProviderAccount(uuid, name, providerData, refresh, EpgPreferences(Duration.ZERO, sources), link, true)
}

/** The ids of the playlist's EPG sources (PlaylistLoader's "tags", PlaylistByUuidLoader's "songs"). */
val RealmPlaylist.tags: Set<String>
    get() = epg_file_ids.toSet()

val RealmPlaylist.songs: Set<String>
    get() = tags

/** The databases the playlists are stored in. */
fun PlaylistRepo.getDatabase3(): DatabaseProvider = getDatabase()

/** Every EPG source. */
suspend fun EpgStore.getAll(): List<EpgSource> = findAll()

/** The stored playlist [id] as an account; throws when there is none. */
suspend fun PlaylistRepo.getByUuid(id: String): ProviderAccount = PlaylistByUuidLoader(this, id).load()

/** Every stored playlist as an account. */
suspend fun PlaylistRepo.refreshAll(): List<ProviderAccount> = coroutineScope { PlaylistLoader(this@refreshAll).load(this) }

/** The stored playlists by id, read from the data database. */
class RealmPlaylistProvider : PlaylistProvider {
    override suspend fun findById(id: String): Result<ProviderAccount> = runCatching { PlaylistRepo().getByUuid(id) }
}

/** Channels read from the local live store (the mode makes no difference: channels have no details). */
class RealmChannelProvider(private val repository: RealmChannelRepository) : app.data.ChannelProvider {
    constructor() : this(RealmChannelRepository())

    override val fetcher: app.data.ChannelFetcher = object : app.data.ChannelFetcher {
        override suspend fun fetch(id: app.movie.Identifier, mode: app.data.FetchMode): Result<app.movie.Channel> =
            runCatching { repository.loadItems(id) as app.movie.Channel }
    }
}
