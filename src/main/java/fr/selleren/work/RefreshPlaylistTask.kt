package fr.selleren.work

import android.content.Context

import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zalsavia.ipflix.mobile.PlaylistRefresh

import i2.InjectionHolder

import app.data.ChannelEpgQueryDao
import app.data.ContentFilter
import app.data.ItemLoader
import app.data.LocalSourceCatalog
import app.data.MoviesRepository

import kotlinx.coroutines.coroutineScope

import lc.RefreshPhase

import org.kodein.type.generic

import yh.c0_2

/**
 * Background task that refreshes the playlist's channels, movies and series.
 */
@Keep
class RefreshPlaylistTask(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    // Resolvers are looked up lazily from the application's dependency container
    internal val playlistResolver: ContentFilter by
        c0_2.a(InjectionHolder.injector.provide(), generic<ContentFilter>())

    internal val categoryResolver: ItemLoader by
        c0_2.a(InjectionHolder.injector.provide(), generic<ItemLoader>())

    internal val channelResolver: ChannelEpgQueryDao by
        c0_2.a(InjectionHolder.injector.provide(), generic<ChannelEpgQueryDao>())

    internal val movieResolver: LocalSourceCatalog by
        c0_2.a(InjectionHolder.injector.provide(), generic<LocalSourceCatalog>())

    internal val seriesResolver: MoviesRepository by
        c0_2.a(InjectionHolder.injector.provide(), generic<MoviesRepository>())

    // Every phase change is reported to PlaylistRefresh
    internal var channels: RefreshPhase = RefreshPhase.Pending
        set(value) {
            field = value
            PlaylistRefresh.phase(this, 1, value)
        }

    internal var movies: RefreshPhase = RefreshPhase.Pending
        set(value) {
            field = value
            PlaylistRefresh.phase(this, 2, value)
        }

    internal var series: RefreshPhase = RefreshPhase.Pending
        set(value) {
            field = value
            PlaylistRefresh.phase(this, 3, value)
        }

    override suspend fun doWork(): Result {
        return PlaylistRefresh.work(this)
    }

    /**
     * Runs the refresh inside its own coroutine scope.
     */
    suspend fun ipflixDoWork(): Any? {
        return coroutineScope(RefreshPlaylistLauncher(this, null))
    }
}
