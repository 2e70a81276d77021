package app.catalog

import app.account.NoneAction
import app.actions.DeletePlaylistAction
import app.data.PlaylistStore2
import app.di.injection
import app.movie.LinkedToAccount
import app.movie.OneStreamData
import app.movie.ProviderAccount
import app.movie.XtreamData
import app.realm.accessors2.ProviderKind
import app.store.SavePlaylist
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import app.sync.databaseDispatcher
import fr.selleren.realmdb.tables.RealmCloudSyncPreferences
import fr.selleren.realmdb.tables.RealmPlaylist
import fr.selleren.realmdb.tables.RealmRefreshPreferences
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import r7.o1
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlaylistRepo : PlaylistStore2 {
    private val database: DatabaseProvider by injection.instance()

    override suspend fun deletePlaylist(name: String): Result<Unit> = runCatching {
        val db = (getDatabase() as RealmDatabases).getDataDatabase()
        db.f(DeletePlaylistAction(name))
    }

    override fun getDatabase(): DatabaseProvider {
        return database
    }

    override suspend fun savePlaylist(account: ProviderAccount) {
        val db = (getDatabase() as RealmDatabases).getDataDatabase()

        val playlistName = account.getId()

        val playlist = RealmPlaylist(
            id = playlistName,
            url = account.providerData.getUrl().getValue(),
            name = account.getName(),
            kind = when (account.providerData) {
                is OneStreamData -> ProviderKind.OneStream
                is XtreamData -> ProviderKind.Xtream
            },
            syncPreferences = when (val syncData = account.getSyncData()) {
                is LinkedToAccount -> RealmCloudSyncPreferences(
                    lastUpdate = syncData.getLatestSyncDate().e(),
                    isEnabled = true,
                    userId = syncData.getUserUid()
                )
                NoneAction -> null
            },
            refreshPreferences = run {
                val refreshPreferences = account.getRefreshPreferences()
                RealmRefreshPreferences(
                    liveRefresh = refreshPreferences.getLive(),
                    videoRefresh = refreshPreferences.getMovies(),
                    seriesRefresh = refreshPreferences.getSeries(),
                    expirationRefresh = refreshPreferences.getInterval().toDuration(DurationUnit.HOURS),
                    lastDataUpdate = refreshPreferences.getLastRefresh().e()
                )
            },
            expirationDate = account.providerData.getExpirationDate().e(),
            allowedOutputFormats = account.providerData.getAllowedFormats().map { it.extension }.o1(),
            epgFileIds = account.epgPreferences.sources.map { it.id },
            timezone = account.providerData.getTimeZone().id,
            includeXmlTv = account.includeXmlTv
        )
        db.f(SavePlaylist(playlist))
        withContext(databaseDispatcher, SavePlaylistBlock(this, playlistName))
    }

}
