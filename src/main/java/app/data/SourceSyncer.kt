/*
 * Keeps EPG sources in the local EpgRepository and pairs each change with work on the refresh
 * scheduler, which is fetched from the injection container as a PlaylistRepository for each call.
 * Saving and deleting a source also schedule or cancel its RefreshEpgCommand. Importing downloads
 * through the XmltvDataSource and then hands the file to the local store. All operations return
 * Result rather than throwing.
 */
package app.data

import app.lookup.findSourceById
import app.movie.EpgSource
import app.movie.Identifier
import app.refresh.PlaylistRepository
import app.refresh.RefreshEpgCommand
import app.util.Lists
import app.util.injection
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Manages EPG sources: download and import from the remote provider,
 * local storage and scheduling of the refresh work.
 */
class EpgResolverImpl(
    private val local: EpgRepository,
    private val remote: XmltvDataSource
) : EpgSyncer {

    /** Cancels the refresh work for [s], then deletes it locally. */
    suspend fun deleteSource(s: EpgSource): Result<Unit> {
        val wm: PlaylistRepository = injection.direct.instance()

        // Cancellation runs before and outside runCatching, so an exception from cancelWork
        // propagates instead of becoming a failed Result.
        wm.cancelWork(
            RefreshEpgCommand(forceFetch = true, source = s)
        )

        // The Result wraps only the local.syncChannel call.
        return runCatching { local.syncChannel(s) }
    }

    /* ───────────── write ───────────── */

    /**
     * Saves [source] and schedules a refresh when it was not found before
     * or its refresh interval changed.
     */
    suspend fun refreshSource(source: EpgSource): Result<EpgSource> {
        // The lookup runs before the save, so the interval comparison below sees the stored state
        // as it was before this call.
        val old = findSourceById(source.id)

        val result = runCatching { local.saveEpgSource(source) }
        // A failed save returns at once, so no refresh is scheduled.
        if (result.isFailure) return result

        // If the lookup failed, getOrNull gives null, so this is true unless the new interval is
        // also null. For example, a stored interval of 6h and a new one of 12h gives true.
        val intervalChanged = old.getOrNull()?.refreshInterval != source.refreshInterval
        if (old.isFailure || intervalChanged) {
            val wm: PlaylistRepository = injection.direct.instance()
            // forceFetch is true only when the earlier lookup failed. An interval change alone
            // schedules a normal refresh after a 500 ms delay.
            wm.scheduleRefresh(
                RefreshEpgCommand(forceFetch = old.isFailure, source = result.getOrThrow()),
                500.toDuration(DurationUnit.MILLISECONDS)
            )
        }
        return result
    }

    /* ───────────── import ───────────── */

    /**
     * Downloads the EPG file of [src] and imports it.
     * The downloaded file is deleted once the import has returned.
     */
    suspend fun downloadAndImport(src: EpgSource): Result<Long> =
        runCatching { remote.download(src) }
            .mapCatching { tmp ->
                val imported = local.copyToFile(src, tmp)
                // The temporary file is deleted before getOrThrow, so a failed import Result still
                // removes the download.
                tmp.delete()
                imported.getOrThrow()
            }

    /* ───────────── query ───────────── */

    suspend fun getPlaylists(): Result<List<EpgSource>> =
        runCatching { local.loadPlaylists() }

    /**
     * The failure is reported through Lists::reportFailure and still returned to the caller.
     */
    suspend fun loadEpgForPlaylist(id: Identifier): Result<List<EpgEntry>> =
        runCatching { local.loadEpgForPlaylist(id) }
            .onFailure(Lists::reportFailure)
}
