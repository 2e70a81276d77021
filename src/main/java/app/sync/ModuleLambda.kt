package app.sync

import android.content.Context
import app.catalog.CategoryRepository
import app.catalog.EpgRepository
import app.catalog.EpgStore
import app.catalog.RealmMovieRepository
import app.data.ProfileStore
import app.data.PlaylistLocalRepository
import app.data.PlaylistResolver
import app.data.PlaylistStore
import app.data.PlaylistsQueue
import app.data.TaskManager
import app.data.AccessTokenSource
import app.data.MovieStorage
import app.data.RequestAuthorizer
import app.playlist.AccountAccessTokenSource
import app.playlist.OneStreamRequestAuthorizer
import app.data.CacheWriter
import app.data.SeriesExportSink
import app.data.loading.ChannelCacheWriter
import app.data.loading.MovieRepository
import app.data.loading.SeriesExporter
import app.data.loading.XtreamAuthenticator
import fr.selleren.realmdb.RealmDatabase
import io.ktor.client.plugins.HttpTimeout
import modules.ModuleHolder
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import kotlin.jvm.internal.Lambda
import app.catalog.PlaylistRepo
import app.catalog.RealmChannelRepository
import app.data.AppPreferences
import app.data.Loader2
import app.data.PlaylistStore2
import app.data.Provider2
import app.work.WorkScheduler
import fr.selleren.work.RefreshScheduler
import fr.selleren.work.consume

/**
 * Shared body for the lambdas used by the DI module definitions; [index] selects which one runs.
 */
class ModuleLambda(@JvmField val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /*
     * The bindings of the "realm", "Tmdb", "work" and "xtream" modules. Only implementations that
     * are in the build are bound; the others (RealmSeriesRepository as a LocalRepo,
     * RealmReceiptSource, InjectedMigrator, RealmVodRepository, AccountLoader, the
     * Tmdb* and Xtream* sources) are not in the build yet.
     */
    fun registerModule(builder: DI.Builder) = with(builder) {
        when (index) {
            3 -> {
                // The databases of the open profile, in the app's files directory.
                bind<DatabaseProvider>() with singleton { RealmDatabases(instance<Context>().filesDir.path) }
                bind<RealmDatabase>() with provider { RealmDatabase(instance()) }
                bind<RealmChannelRepository>() with provider { CHANNEL_REPOSITORY_PROVIDER.invoke(null) as RealmChannelRepository }
                bind<CategoryRepository>() with provider { CategoryRepository() }
                bind<PlaylistStore2>() with provider { PlaylistRepo() }
                bind<EpgStore>() with provider { EpgRepository() }
                bind<ProfileStore>() with provider { RealmMovieRepository() }
                // The playlist facade and what it works with.
                bind<PlaylistLocalRepository>() with provider { PlaylistLocalRepository() }
                bind<PlaylistsQueue>() with singleton { PlaylistsQueue() }
                bind<TaskManager>() with singleton { TaskManager() }
                bind<PlaylistStore>() with singleton { PlaylistStore() }
                bind<PlaylistResolver>() with provider { instance<PlaylistStore>() }
                // The content types a playlist can keep (the per-playlist page's content picker).
                bind<repository.ContentTypeRepository>() with provider { repository.ContentTypeRepository() }
                // The OneStream access token and the signing of OneStream requests.
                bind<AccessTokenSource>() with provider { AccountAccessTokenSource() }
                bind<MovieStorage>() with provider { OneStreamRequestAuthorizer(instance()) }
                bind<RequestAuthorizer>() with provider { instance<MovieStorage>() }
            }
            12 -> {
                // TmdbMetadataSource, TmdbProvider and TmdbService are not in the build.
            }
            15 -> {
                // The refresh scheduler, which turns the TaskManager's commands into periodic work.
                bind<WorkScheduler>() with singleton { (REFRESH_SCHEDULER_SINGLETON.invoke(null) as RefreshScheduler).consume(instance<TaskManager>()) }
            }
            else -> {
                val tag = Provider2.Xtream
                bind<Loader2>(tag) with provider { XtreamAuthenticator() }
                bind<AppPreferences>(tag) with provider { MovieRepository() }
                bind<SeriesExportSink>(tag) with provider { SeriesExporter() }
                bind<CacheWriter>(tag) with provider { ChannelCacheWriter() }
            }
        }
    }

    // Every variant uses a 5 second value for all three timeouts.
    fun configureTimeout(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        when (index) {
            5 -> {
                config.requestTimeoutMillis = 5_000
                config.connectTimeoutMillis = 5_000
                config.socketTimeoutMillis = 5_000
            }
            6 -> {
                config.requestTimeoutMillis = 5_000
                config.connectTimeoutMillis = 5_000
                config.socketTimeoutMillis = 5_000
            }
            else -> {
                config.requestTimeoutMillis = 5_000
                config.connectTimeoutMillis = 5_000
                config.socketTimeoutMillis = 5_000
            }
        }
    }

    fun buildModule(builder: ModuleHolder) {
        when (index) {
            4 -> builder.module = DI.Module("realm", init = REALM_MODULE::registerModule)
            13 -> builder.module = DI.Module("Tmdb", init = TMDB_MODULE::registerModule)
            16 -> builder.module = DI.Module("work", init = WORK_MODULE::registerModule)
            else -> {
                // The Xtream replies are read by the provider adapters the common module's Gson
                // registers (app.json.registerProviderAdapters), so no definitions are added here.
                builder.module = DI.Module("xtream", init = XTREAM_MODULE::registerModule)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> RealmChannelRepository()
            3 -> registerModule(p1 as DI.Builder)
            4 -> buildModule(p1 as ModuleHolder)
            5 -> configureTimeout(p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration)
            6 -> configureTimeout(p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration)
            7 -> configureTimeout(p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration)
            8 -> "season/" + (p1 as Number).toLong()
            12 -> registerModule(p1 as DI.Builder)
            13 -> buildModule(p1 as ModuleHolder)
            15 -> registerModule(p1 as DI.Builder)
            16 -> buildModule(p1 as ModuleHolder)
            24 -> registerModule(p1 as DI.Builder)
            25 -> buildModule(p1 as ModuleHolder)
            1 -> AppFilesDirProvider(p1 as org.kodein.di.DirectDI)
            2 -> EpgRepository()
            14 -> RefreshScheduler()
            // The creators of the Tmdb* sources
            // and the Xtream* sources: their classes are not in the build.
            9, 10, 11, in 17..23 -> throw IllegalStateException("ModuleLambda($index): its class is not in the build")
            // Ktor installs its body-progress and default transformers on every client itself.
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> {
                // Formats a name/value pair as a "name: value" line.
                val pair = p1 as Pair<*, *>
                (pair.first as String) + ": " + (pair.second as String) + "\n"
            }
        }
    }

    companion object {
        @JvmField val CHANNEL_REPOSITORY_PROVIDER = ModuleLambda(0)
        @JvmField val FILES_DIR_SINGLETON = ModuleLambda(1)
        @JvmField val EPG_REPOSITORY_PROVIDER = ModuleLambda(2)
        @JvmField val REALM_MODULE = ModuleLambda(3)
        @JvmField val REALM_BUILDER = ModuleLambda(4)
        @JvmField val TIMEOUT = ModuleLambda(5)
        @JvmField val TIMEOUT_SECONDARY = ModuleLambda(6)
        @JvmField val TIMEOUT_FALLBACK = ModuleLambda(7)
        @JvmField val SEASON_PATH = ModuleLambda(8)
        @JvmField val TMDB_METADATA_SOURCE_PROVIDER = ModuleLambda(9)
        @JvmField val TMDB_PROVIDER_PROVIDER = ModuleLambda(10)
        @JvmField val TMDB_SERVICE_PROVIDER = ModuleLambda(11)
        @JvmField val TMDB_MODULE = ModuleLambda(12)
        @JvmField val TMDB_BUILDER = ModuleLambda(13)
        @JvmField val REFRESH_SCHEDULER_SINGLETON = ModuleLambda(14)
        @JvmField val WORK_MODULE = ModuleLambda(15)
        @JvmField val WORK_BUILDER = ModuleLambda(16)
        @JvmField val XTREAM_PRODUCT_SOURCE_PROVIDER = ModuleLambda(17)
        @JvmField val XTREAM_PLAYLIST_STORE_PROVIDER = ModuleLambda(18)
        @JvmField val XTREAM_METADATA_SOURCE_PROVIDER = ModuleLambda(19)
        @JvmField val XTREAM_PROVIDER_PROVIDER = ModuleLambda(20)
        @JvmField val XTREAM_PROFILE_STORE_PROVIDER = ModuleLambda(21)
        @JvmField val XTREAM_CONTENT_RESOLVER_PROVIDER = ModuleLambda(22)
        @JvmField val XTREAM_ACCOUNT_REPOSITORY_PROVIDER = ModuleLambda(23)
        @JvmField val XTREAM_MODULE = ModuleLambda(24)
        @JvmField val XTREAM_BUILDER = ModuleLambda(25)
        @JvmField val HTTP_INTERCEPTORS = ModuleLambda(26)
        @JvmField val EMPTY_CONFIG = ModuleLambda(27)
        @JvmField val EMPTY_BLOCK = ModuleLambda(28)
        @JvmField val PAIR_LINE = ModuleLambda(29)

        /**
         * Fills [holder] with the "realm" module (TvApplication's UI data module). Not a Java
         * static: Java's `lambda.invoke(holder)` must keep reaching the instance's invoke.
         */
        fun invoke(holder: ModuleHolder) {
            REALM_BUILDER.invoke(holder)
        }
    }
}
