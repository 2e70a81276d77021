package movie

import app.data.AppPreferences
import app.data.CacheWriter
import app.data.Loader2
import app.data.Provider2
import app.data.SeriesExportSink
import app.playlist.ChannelCacheWriter
import app.playlist.MovieCacheRepository
import app.playlist.OneStreamPlaylistRepo
import app.playlist.OneStreamSeriesRepo
import app.sync.ModuleLambda
import modules.ModuleHolder
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

/**
 * The playlist providers' sources, each bound under its provider tag: the "xtream" module
 * (ModuleLambda) and the OneStream sources next to it (account test, movies, series, channels).
 */
object MovieModule {
    val module: ModuleHolder = ModuleHolder().also { holder ->
        val xtream = ModuleHolder().also { ModuleLambda.XTREAM_BUILDER.invoke(it) }
        holder.definitions.putAll(xtream.definitions)
        holder.module = DI.Module("movie") {
            import(xtream.module)
            val tag = Provider2.OneStream
            bind<Loader2>(tag) with provider { OneStreamPlaylistRepo() }
            bind<AppPreferences>(tag) with provider { MovieCacheRepository() }
            bind<SeriesExportSink>(tag) with provider { OneStreamSeriesRepo() }
            bind<CacheWriter>(tag) with provider { ChannelCacheWriter() }
        }
    }
}
