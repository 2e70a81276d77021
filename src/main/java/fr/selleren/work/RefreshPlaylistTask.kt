/*
 * Runs a WorkManager job that tracks a refresh phase for channels, movies and series, and reports
 * every phase change to PlaylistRefresh with a numeric slot. doWork hands its raw continuation to
 * PlaylistRefresh.work, while ipflixDoWork starts the refresh through refreshPlaylistLauncher. The
 * resolvers come lazily from the shared injection container. The companion's static setters let
 * outside code change phases while still going through the reporting setters.
 */
package fr.selleren.work

import android.content.Context

import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zalsavia.ipflix.mobile.PlaylistRefresh

import app.di.InjectionHolder

import app.data.ChannelEpgQueryDao
import app.data.PlaylistResolver as ContentFilter
import app.catalog.CategoryRepository as ItemLoader
import app.data.LocalSourceCatalog
import app.data.MoviesRepository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import app.refresh.RefreshPhase

import org.kodein.type.generic

import org.kodein.di.Instance

/**
 * Background task that refreshes the playlist's channels, movies and series.
 */
@Keep
class RefreshPlaylistTask(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    // Resolvers are looked up lazily from the application's dependency container
    internal val playlistResolver: ContentFilter by
        InjectionHolder.injection.Instance(generic<ContentFilter>())

    internal val categoryResolver: ItemLoader by
        InjectionHolder.injection.Instance(generic<ItemLoader>())

    /**
     * JvmName gives this internal getter an unmangled JVM name, so Java or reflective callers can
     * reach it as getChannelResolver.
     */
    @get:JvmName("getChannelResolver")
    internal val channelResolver: ChannelEpgQueryDao by
        InjectionHolder.injection.Instance(generic<ChannelEpgQueryDao>())

    @get:JvmName("getMovieResolver")
    internal val movieResolver: LocalSourceCatalog by
        InjectionHolder.injection.Instance(generic<LocalSourceCatalog>())

    @get:JvmName("getSeriesResolver")
    internal val seriesResolver: MoviesRepository by
        InjectionHolder.injection.Instance(generic<MoviesRepository>())

    // Every phase change is reported to PlaylistRefresh
    internal var channels: RefreshPhase = RefreshPhase.Pending
        set(value) {
            // The field is stored before reporting, so PlaylistRefresh reads the new phase if it
            // reads it back; slot 1 is channels, movies use 2 and series 3.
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
        // PlaylistRefresh.work gets the uninterceptable continuation and either returns a value at
        // once or returns COROUTINE_SUSPENDED and resumes it later; the value is then cast to
        // Result.
        return suspendCoroutineUninterceptedOrReturn { PlaylistRefresh.work(this, it) } as Result
    }

    /**
     * Runs the refresh inside its own coroutine scope.
     */
    suspend fun ipflixDoWork(): Any? {
        // Passes this task to refreshPlaylistLauncher and returns its value unchanged.
        return refreshPlaylistLauncher(this)
    }

    /**
     * Each static setter assigns through the property, so the phase change still reaches
     * PlaylistRefresh.
     */
    companion object {
        /* The phase setters the decompiled Channel/Movie/SeriesRefreshCoroutine call. */

        @JvmStatic
        fun `access$setChannels$p`(task: RefreshPlaylistTask, phase: RefreshPhase) {
            task.channels = phase
        }

        @JvmStatic
        fun `access$setMovies$p`(task: RefreshPlaylistTask, phase: RefreshPhase) {
            task.movies = phase
        }

        @JvmStatic
        fun `access$setSeries$p`(task: RefreshPlaylistTask, phase: RefreshPhase) {
            task.series = phase
        }
    }
}
