/*
 * Handles EPG sources and a channel's programme data: it removes, lists, saves and imports
 * sources, and looks up entries for one channel. Each operation hands the real work to a helper
 * object, which runs either inside the EPG realm or on the database dispatcher. Saving writes the
 * source row first and then refreshes that source. The companion holds a process-wide cache of
 * entries, keyed by source id and then by EPG id. A background load fills that cache as soon as
 * the class is first loaded.
 */
package app.catalog

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.FetchMode
import app.common.escape
import app.data.ChannelEpgQueryDao
import app.data.ChannelProvider
import app.data.PlaylistProvider
import app.di.injection
import app.movie.Epg
import app.movie.EpgSource
import app.movie.Identifier
import app.store.upsert
import app.util.withRealm
import fr.selleren.realmdb.RealmDatabase
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.epgSourceDeletion
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource
import java.io.File
import java.util.concurrent.Executors
import kotlin.time.DurationUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance

class EpgRepository : EpgStore {

    val database: RealmDatabase by injection.instance()

    override suspend fun removeEpgSource(source: EpgSource) {
        // Entries are purged from the EPG realm before the source row itself is deleted from the
        // main realm.
        withRealm(database.epgRealm) { EpgSourcePurge(source).run(this) }
        database.realm.write(epgSourceDeletion(source))
    }

    override suspend fun findByChannel(id: Identifier): List<Epg> {
        val playlistProvider: PlaylistProvider = injection.direct.instance()
        val playlist = playlistProvider.findById(id.playlistId).getOrThrow()
        val channelProvider: ChannelProvider = injection.direct.instance()
        val channel = channelProvider.fetcher.fetch(id, FetchMode.DEFAULT).getOrThrow()
        // The distinct ids stop a source from being searched twice. If two sources share an id,
        // associateBy keeps the last one.
        val sourceIds = playlist.epg.sources.map { it.id }.distinct()
        val sourcesById = playlist.epg.sources.associateBy { it.id }
        // Channels without an EPG id have no programme data.
        val epgId = channel.epgId.escape().takeUnless { it.isBlank() } ?: return emptyList()
        return withRealm(database.epgRealm) { EpgLookup(epgId, sourceIds, sourcesById).run(this) }
    }

    override suspend fun findAll(): List<EpgSource> =
        withContext(databaseDispatcher) { EpgSourceListLoader(this@EpgRepository).load(this) }

    /**
     * runCatching turns any exception from the import into a failed Result instead of throwing it
     * to the caller.
     */
    override suspend fun copyToFile(epg: EpgSource, file: File): Result<Long> = runCatching {
        withRealm(database.epgRealm) { EpgFileImport(epg, file).run(this) }
    }

    override suspend fun saveEpgSource(epg: EpgSource) = run {
        // Durations are stored in mixed units: history in whole days, refresh interval in
        // milliseconds, offset in minutes (as EpgSourceLoader2 and EpgMapLoader read it). toLong truncates, so a 36-hour history is stored as 1
        // day.
        val realmSource = RealmEpgSource(
            epg.id,
            epg.name,
            epg.url.toString(),
            epg.history.toLong(DurationUnit.DAYS),
            epg.playlistId,
            epg.lastRefreshDate.toEpochMilliseconds(),
            epg.refreshInterval.inWholeMilliseconds,
            epg.offset.inWholeMinutes,
        )
        database.realm.write(upsert(realmSource))
        // The refresh starts only after the upsert above has finished, and it runs on the database
        // dispatcher.
        withContext(databaseDispatcher) { EpgSourceRefresh(this@EpgRepository, epg).run(this) }
    }

    companion object {
        // EPG entries keyed by source id, then by the channel's EPG id.
        @JvmField
        var cache: Map<String, Map<String, RealmEpg>> = LinkedHashMap()

        /**
         * Process-wide owner whose lifecycle scope runs the cache load.
         */
        @JvmField
        val lifecycleOwner: androidx.lifecycle.LifecycleOwner

        init {
            // The cache is filled on its own thread as soon as the class is loaded.
            val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            lifecycleOwner = ProcessLifecycleOwner.get()
            // Until this load finishes, cache is still the empty map, so any lookup that reads it
            // finds nothing.
            lifecycleOwner.lifecycleScope.launch(dispatcher) { EpgCacheLoader().load(this) }
        }
    }
}
