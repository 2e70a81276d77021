/*
 * The app's playlist services as the phone layer (Java, on its worker threads) calls them: the
 * stored playlists, a playlist restored from the household, and the refresh scheduling. Blocking
 * wrappers around the suspend PlaylistResolver API, since Java cannot await a suspend call.
 */
@file:JvmName("PlaylistCalls")

package com.zalsavia.ipflix.mobile

import app.data.PlaylistResolver
import app.data.TaskManager
import app.data.XtreamStreamInfo
import app.di.injection
import app.movie.EpgPreferences
import app.movie.NotLinked
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.refresh.RefreshPlaylistCommand
import fr.selleren.work.RefreshScheduler
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.HttpUrl
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/** The app's playlist facade (PlaylistStore). */
fun playlistStore(): PlaylistResolver = injection.direct.instance()

/** The refresh task queue the catalogue refresh is scheduled on. */
fun taskManager(): TaskManager = injection.direct.instance()

/** Every playlist stored for the open profile. */
fun listPlaylists(store: PlaylistResolver): List<ProviderAccount> = runBlocking { store.refresh() }

/**
 * Tests the Xtream account at [url] with its provider and stores it as playlist [id] named [name],
 * refreshed daily and tied to no cloud account; the store then schedules its first refresh.
 */
fun addPlaylist(store: PlaylistResolver, id: String, name: String, url: HttpUrl): ProviderAccount = runBlocking {
    val data = store.save(XtreamStreamInfo(url)).getOrThrow()
    val account = ProviderAccount(
        id,
        name,
        data,
        RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST),
        EpgPreferences(Duration.ZERO, emptyList<Any>()),
        NotLinked,
        false,
    )
    store.upsert(account).getOrThrow()
}

/** The playlist a store change reports: the saved account of a Result, or [source] itself. */
fun changedAccount(source: Any?): Any? = if (source is Result<*>) source.getOrNull() else source

/**
 * Schedules a full refresh of [account] now. The command reaches the work scheduler later, so the
 * loading screen is told first that this work is to be awaited.
 */
fun scheduleRefresh(tasks: TaskManager, account: ProviderAccount) {
    val command = RefreshPlaylistCommand(true, account)
    PlaylistRefresh.expect(RefreshScheduler.uniqueWorkName(command))
    tasks.scheduleRefresh(command, 0L)
}
