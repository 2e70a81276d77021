/*
 * The EPG refresh worker's job (the Kotlin form of the decompiled RefreshEpgCoroutine, which stays
 * out of the build): finds the source its work tags name, downloads and imports the source's
 * XMLTV guide, and reports Running, then Done or Failed, on the scheduler's signals.
 */
package fr.selleren.work

import android.net.Uri
import app.catalog.EpgRepository
import app.catalog.EpgSourceRefresh
import app.catalog.EpgStore
import app.di.eagerInject
import app.movie.EpgSource
import app.refresh.EpgRefreshRecord
import app.refresh.RefreshStatus
import app.work.WorkScheduler
import kotlinx.coroutines.CoroutineScope
import protect.strings.runtime.codec.lookup.support.StringDecoder

private val keys = arrayOf(
    "HAX-83b381d9edf18d0df1c408b1f8d2f616",
    "HAX-ecb0d92be2c5d024c3242a69b61f0204",
).map { StringDecoder.decode(it) }

/** Refreshes the EPG source of [worker]; the number of programmes stored. Throws when it fails. */
suspend fun CoroutineScope.refreshEpgCoroutine(worker: RefreshEpgWorker): Long {
    // The first tag carrying the source query names the source.
    val tag = worker.tags.first { it.contains(keys[0]) }
    val sourceId = Uri.parse(tag).getQueryParameter(keys[1])!!
    val repository = eagerInject<EpgStore>() as EpgRepository
    val source = repository.loadSource(sourceId)
    val signals = (eagerInject<WorkScheduler>() as RefreshScheduler).signals
    signals.emit(EpgRefreshRecord(worker.id, RefreshStatus.Running, source))
    // The refresh downloads the guide, replaces the source's programmes and stores the source
    // as refreshed now.
    val result = EpgSourceRefresh(repository, source).run(this)
    signals.emit(EpgRefreshRecord(worker.id, if (result.isSuccess) RefreshStatus.Done else RefreshStatus.Failed, source))
    return result.getOrThrow()
}

/** The stored EPG source [id]; throws when there is none. */
suspend fun EpgRepository.loadSource(id: String): EpgSource = findAll().first { it.id == id }
