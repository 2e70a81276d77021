/*
 * Runs one playlist refresh and turns it into a worker result. It resolves the provider from a
 * tagged URL, saves its categories, and marks each section as pending or ignored. It then waits
 * for the section jobs and saves the provider data. Running and Done events go through signals().
 */
package fr.selleren.work

import android.net.Uri
import androidx.work.Data
import androidx.work.ListenableWorker
import com.zalsavia.ipflix.mobile.PlaylistRefresh
import protect.strings.runtime.codec.lookup.support.StringDecoder
import app.movie.OneStreamData
import app.movie.XtreamData
import app.data.OneStreamCredentials as OneStreamSource
import app.data.XtreamStreamInfo as XtreamSource
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Instant
import app.refresh.PlaylistRefreshRecord as RefreshEvent
import app.refresh.RefreshPhase
import app.refresh.RefreshStatus

/**
 * Index 0 is a tag prefix, 1 a query parameter name, 2 the refresh instant, 3 the fallback message
 * and 4 the output data key.
 */
private val strings = arrayOf("HAX-83b381d9edf18d0df1c408b1f8d2f616", "HAX-6e878bbb6caea0856e2df874e9fd50c0", "HAX-dd10e422a686427e6246e74dc0b1a6c6ae19341d79743958d15fc28775947eb6", "HAX-6540a2326298e221b29a93601e217c9c", "HAX-a7e742bcbe0b1ff22284e29535a46313").map { StringDecoder.decode(it) }.toTypedArray()

suspend fun playlistRefreshCoroutine(task: RefreshPlaylistTask): ListenableWorker.Result {

    // This fails when no tag has the prefix or when the parameter is absent.
    val urlResult = runCatching {
        task.tags.first { it.startsWith(strings[0]) }.let {
            Uri.parse(it).getQueryParameter(strings[1])!!
        }
    }

    val providerDataResult = urlResult.fold(
        onSuccess = { url -> runCatching { task.playlistResolver.resolveProvider(url).getOrThrow() } },
        onFailure = { failure -> Result.failure(failure) },
    )

    providerDataResult.getOrNull()?.let {
        signals().tryEmit(RefreshEvent(task.id, RefreshStatus.Running, it))
    }

    // Categories are fetched and saved before any section starts, and either failure aborts the
    // refresh.
    val result = providerDataResult.mapCatching { provider ->
        val categories = task.categoryResolver.fetchCategories(provider).getOrThrow().also { task.categoryResolver.saveCategories(it).getOrThrow() }

        PlaylistRefresh.categoryReady(task)

        // A disabled section is marked Ignored and is never launched.
        task.channels = if (provider.refreshPreferences.live) RefreshPhase.Pending else RefreshPhase.Ignored
        task.movies = if (provider.refreshPreferences.movies) RefreshPhase.Pending else RefreshPhase.Ignored
        task.series = if (provider.refreshPreferences.series) RefreshPhase.Pending else RefreshPhase.Ignored

        // This returns only after every launched section job ends, and it rethrows a job's
        // failure, which mapCatching turns into a failure.
        coroutineScope {
            pendingSyncLauncher(provider, task)
        }

        provider
    }

    result.exceptionOrNull()?.let {
        return ListenableWorker.Result.failure(
                Data.Builder().putString(strings[4], it.message ?: strings[3]).build()
            )
    }

    val provider = result.getOrThrow()

    // An unknown data type throws outside the catching chain, so it does not become a failure
    // result.
    val source = when (val item = provider.providerData) {
        //update provider with processed url
        is OneStreamData -> OneStreamSource(item.url)
        is XtreamData -> XtreamSource(item.url)
        else -> throw IllegalStateException("Unknown provider data $item")
    }

    // keep the current provider data when the new one can't be fetched
    task.playlistResolver.fetchProviderData(source)
        .recoverCatching { provider.providerData }
        .onSuccess {
            // The provider is saved with either the fresh data or the previous data.
            task.playlistResolver.saveProvider(provider.copy(providerData = it, refreshPreferences = provider.refreshPreferences.copy(lastRefresh = Instant.parse(strings[2]))))
        }

    // The Done event carries the provider as it was before the save.
    signals().tryEmit(RefreshEvent(task.id, RefreshStatus.Done, provider))

    return ListenableWorker.Result.success()
}
