/*
 * What the playlist refresh worker (RefreshPlaylistTask, playlistRefreshCoroutine) works with: the
 * playlist store's look-up, test and save, the categories of a
 * playlist, and the channel, movie and series imports (run by the first commit's
 * Channel/Movie/SeriesRefreshCoroutine).
 */
package fr.selleren.work

import app.catalog.CategoryRepository
import app.data.PlaylistResolver
import app.data.SyncData
import app.data.loading.CategoryListBuilder
import app.di.eagerInject
import app.movie.Category
import app.movie.ContentType
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.movie.RefreshPreferences
import app.movie.XtreamData
import com.google.gson.Gson
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Instant

/** The stored playlist [id]. */
internal suspend fun PlaylistResolver.resolveProvider(id: String): Result<ProviderAccount> = fetch(id)

/** Tests [source] against its provider again; the provider data it answers with. */
internal suspend fun PlaylistResolver.fetchProviderData(source: SyncData): Result<ProviderData> = save(source)

/** Stores [account]. */
internal suspend fun PlaylistResolver.saveProvider(account: ProviderAccount): Result<ProviderAccount> = upsert(account)

internal fun ProviderAccount.copy(
    providerData: ProviderData = this.providerData,
    refreshPreferences: RefreshPreferences = this.refreshPreferences,
): ProviderAccount = ProviderAccount(id, name, providerData, refreshPreferences, epgPreferences, syncData, enabled)

internal fun RefreshPreferences.copy(lastRefresh: Instant): RefreshPreferences =
    RefreshPreferences(live, movies, series, interval, lastRefresh)

/**
 * The live, movie and series categories of [account], from its provider (Xtream
 * `player_api.php?action=get_{live,vod,series}_categories`).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CategoryRepository.fetchCategories(account: ProviderAccount): Result<List<Category>> = runCatching {
    val data = account.providerData as? XtreamData
        ?: throw UnsupportedOperationException("The category list of a OneStream playlist is read by app.playlist.CategoryLoader, which is not in the build")
    val client = eagerInject<HttpClient>()
    val gson = eagerInject<Gson>()
    val categories = mutableListOf<Category>()
    for ((action, type) in listOf("live" to ContentType.Live, "vod" to ContentType.Movies, "series" to ContentType.Series)) {
        val url = data.url.newBuilder()
            .encodedPath("/player_api.php")
            .query(null)
            .addQueryParameter("username", data.url.queryParameter("username"))
            .addQueryParameter("password", data.url.queryParameter("password"))
            .addQueryParameter("action", "get_${action}_categories")
            .build()
        val listed = gson.fromJson(client.get(url.toString()).bodyAsText(), Array<app.model.Category>::class.java)
            ?.toList().orEmpty()
        coroutineScope {
            (CategoryListBuilder(categories, listed, account, type, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }
    categories
}

/** Stores [categories]; how many were stored. */
internal suspend fun CategoryRepository.saveCategories(categories: List<Category>): Result<Int> =
    runCatching { insertCategories(categories) }

/** Imports the channels of [provider] and records the phase on [task] (the first commit's ChannelRefreshCoroutine). */
internal suspend fun CoroutineScope.channelRefreshCoroutine(provider: ProviderAccount, task: RefreshPlaylistTask) {
    (ChannelRefreshCoroutine(provider, task, null) as suspend CoroutineScope.() -> Any?).invoke(this)
}

/** Imports the movies of [provider] and records the phase on [task] (the first commit's MovieRefreshCoroutine). */
internal suspend fun CoroutineScope.movieRefreshCoroutine(provider: ProviderAccount, task: RefreshPlaylistTask) {
    (MovieRefreshCoroutine(provider, task, null) as suspend CoroutineScope.() -> Any?).invoke(this)
}

/** Imports the series of [provider] and records the phase on [task] (the first commit's SeriesRefreshCoroutine). */
internal suspend fun CoroutineScope.seriesRefreshCoroutine(provider: ProviderAccount, task: RefreshPlaylistTask) {
    (SeriesRefreshCoroutine(provider, task, null) as suspend CoroutineScope.() -> Any?).invoke(this)
}
