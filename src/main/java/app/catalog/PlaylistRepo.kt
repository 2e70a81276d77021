/*
 * Stores and deletes provider playlists in the data database, which it gets from the injected
 * DatabaseProvider. savePlaylist maps a ProviderAccount onto a RealmPlaylist, turning instants
 * into epoch milliseconds and formats and EPG sources into their extensions and ids. It writes the
 * playlist with SavePlaylist and then runs SavePlaylistBlock on databaseDispatcher. Writes go
 * through writeBlocking, which holds the calling thread until the transaction ends.
 */
package app.catalog

import app.data.PlaylistStore2
import app.di.injection
import app.movie.LinkedToAccount
import app.movie.EpgSource
import app.movie.VideoFormat
import app.movie.OneStreamData
import app.movie.ProviderAccount
import app.movie.XtreamData
import app.realm.accessors2.ProviderKind
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.tables.RealmCloudSyncPreferences
import fr.selleren.realmdb.tables.RealmPlaylist
import fr.selleren.realmdb.tables.RealmRefreshPreferences
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import io.realm.kotlin.ext.toRealmList as o1
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlaylistRepo : PlaylistStore2 {
    @get:JvmName("databaseProvider") private val database: DatabaseProvider by injection.instance()

    /**
     * Any exception from the cast or the write is returned as a failed Result instead of being
     * thrown.
     */
    override suspend fun deletePlaylist(name: String): Result<Unit> = runCatching {
        val db = (getDatabase() as RealmDatabases).dataDatabase
        db.writeBlocking(DeletePlaylistAction(name))
    }

    override fun getDatabase(): DatabaseProvider {
        return database
    }

    override suspend fun savePlaylist(account: ProviderAccount) {
        val db = (getDatabase() as RealmDatabases).dataDatabase

        // The account id serves both as the playlist id and as the uuid used to look up the stored
        // row.
        val playlistName = account.id

        // Only OneStream and Xtream provider data are accepted. Any other type throws
        // IllegalArgumentException before anything is written. Sync preferences are set, with
        // syncing enabled, only for a LinkedToAccount account.
        val playlist = RealmPlaylist(
            id = playlistName,
            url = account.providerData.getUrl().toString(),
            name = account.name,
            kind = when (account.providerData) {
                is OneStreamData -> ProviderKind.OneStream
                is XtreamData -> ProviderKind.Xtream
                else -> throw IllegalArgumentException("Unknown provider ${account.providerData}")
            },
            syncPreferences = when (val syncData = account.syncData) {
                is LinkedToAccount -> RealmCloudSyncPreferences(
                    lastUpdate = syncData.latestSyncDate.toEpochMilliseconds(),
                    isEnabled = true,
                    userId = syncData.userUid
                )
                else -> null
            },
            refreshPreferences = run {
                // A null last refresh stays null rather than defaulting to zero.
                val refreshPreferences = account.refreshPreferences
                RealmRefreshPreferences(
                    liveRefresh = refreshPreferences.live,
                    videoRefresh = refreshPreferences.movies,
                    seriesRefresh = refreshPreferences.series,
                    expirationRefresh = refreshPreferences.interval,
                    lastDataUpdate = refreshPreferences.lastRefresh?.toEpochMilliseconds()
                )
            },
            expirationDate = account.providerData.getExpirationDate()?.toEpochMilliseconds(),
            allowedOutputFormats = account.providerData.getAllowedFormats().map { (it as VideoFormat).extension }.o1(),
            epgFileIds = account.epgPreferences.sources.map { (it as EpgSource).id },
            timezone = account.providerData.getTimeZone().id,
            // The account carries no XMLTV flag: the stored playlist keeps its own (false for a new one).
            includeXmlTv = db.query(RealmPlaylist::class, "uuid == $0", playlistName).first().find()?.include_xmltv ?: false
        )
        db.writeBlocking(SavePlaylist(playlist))
        // Runs only after the playlist write has returned, and receives this repository and the
        // playlist id.
        withContext(databaseDispatcher, SavePlaylistBlock(this, playlistName))
    }

}
