/*
 * What the refresh scheduler (RefreshScheduler, Java) works with: the application context, the
 * delays before a playlist's or an EPG source's first refresh, and the refresh commands of
 * app.data.TaskManager, which it turns into periodic work.
 */
@file:JvmName("RefreshWork")

package fr.selleren.work

import android.content.Context
import app.data.TaskManager
import app.di.eagerInject
import app.logging.Logger
import app.movie.EpgSource
import app.movie.ProviderAccount
import app.refresh.RefreshCommand
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.catalog.EpgRepository
import app.catalog.EpgSourceRefresh
import app.movie.Checks
import app.work.WorkScheduler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import fr.selleren.realmdb.databaseDispatcher

/** The application context, from the app's container. */
fun applicationContext(): Context = eagerInject()

/** [duration] (a kotlin.time.Duration as Java holds it) in whole minutes. */
fun inWholeMinutes(duration: Any): Long = (duration as Duration).inWholeMinutes

/**
 * The delay before [playlist]'s next refresh, in milliseconds: until its last refresh plus its
 * interval, and at least 10 seconds.
 */
fun playlistDelayMillis(playlist: ProviderAccount): Long {
    val now = Clock.System.now()
    val preferences = playlist.refreshPreferences
    val next = preferences.lastRefresh + (preferences.interval as Duration)
    val delay = if (next < now) 10.seconds else maxOf(next - now, 10.seconds)
    return delay.inWholeMilliseconds
}

/**
 * The delay before [source]'s next refresh, in milliseconds: until its last refresh plus its
 * interval, but at least one minute from now; two minutes when that moment has already passed.
 */
fun epgDelayMillis(source: EpgSource): Long {
    val now = Clock.System.now()
    val nextUpdate = source.lastRefreshDate + (source.refreshInterval as Duration)
    val next = maxOf(nextUpdate, now + 1.minutes)
    return (if (nextUpdate <= now) 2.minutes else next - now).inWholeMilliseconds
}

/** Enqueues the periodic work of each command [tasks] publishes, for as long as the app runs. */
fun RefreshScheduler.consume(tasks: TaskManager): RefreshScheduler {
    CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
        tasks.commands.collect { command ->
            runCatching { schedule(command) }
                .onFailure { Logger.error("WORK", "Failed to schedule $command", it) }
        }
    }
    return this
}

/** Enqueues the periodic work of [command], with no delay added. */
suspend fun RefreshScheduler.schedule(command: RefreshCommand) {
    suspendCoroutineUninterceptedOrReturn<Any?> { scheduleRefresh(command, 0L, it) }
}

/**
 * The value a suspend call returning a kotlin.Result hands its caller's continuation (the boxed
 * Result), unboxed; a failure is thrown (the decompiled refresh lambdas read it this way).
 */
fun unboxResult(result: Any?): Any? = (result as Result<Any?>).getOrThrow()

/** The same, a failure kept as the Result's failure value (the EPG refresh lambda tests it). */
fun unboxResultValue(result: Any?): Any? = (result as Result<Any?>).fold({ it }, { Checks.createFailure(it) })

/** The refresh status records the workers publish (RefreshScheduler.signals). */
@Suppress("UNCHECKED_CAST")
fun signals(): MutableSharedFlow<Any?> = (eagerInject<WorkScheduler>() as RefreshScheduler).signals as MutableSharedFlow<Any?>

/** The stored EPG source [id]; a failure when there is none. */
@JvmName("loadSource")
suspend fun loadSource(repository: EpgRepository, id: String): Result<EpgSource> =
    runCatching { repository.findAll().first { it.id == id } }

/**
 * Downloads the guide of [source], replaces its programmes with the file's and marks the source
 * refreshed; the number of programmes stored.
 */
@JvmName("update")
suspend fun update(repository: EpgRepository, source: EpgSource): Result<Long> =
    withContext(databaseDispatcher) { EpgSourceRefresh(repository, source).run(this) }
