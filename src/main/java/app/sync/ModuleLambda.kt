package app.sync

import app.sync2.AccountLoader
import app.movie.ContentResolver
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x1
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x10
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x11
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x12
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x2
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x3
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x4
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x5
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x6
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x7
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x8
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x9
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x1
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x2
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x3
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x4
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x5
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x6
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x7
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x8
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x9
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedSingletonDefaultClosure1x1x1
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedSingletonDefaultClosure1x1x2
import fr.selleren.realmdb.RealmModuleRealmModuleInvokeInlinedSingletonDefaultClosure1x1x3
import fr.selleren.tmdb.TmdbModuleTmdbModuleInvokeInlinedBindDefaultClosure1x1x1
import fr.selleren.tmdb.TmdbModuleTmdbModuleInvokeInlinedBindDefaultClosure1x1x2
import fr.selleren.tmdb.TmdbModuleTmdbModuleInvokeInlinedBindDefaultClosure1x1x3
import fr.selleren.tmdb.TmdbModuleTmdbModuleInvokeInlinedProviderClosure1x1x1
import fr.selleren.tmdb.TmdbModuleTmdbModuleInvokeInlinedProviderClosure1x1x2
import fr.selleren.tmdb.TmdbModuleTmdbModuleInvokeInlinedProviderClosure1x1x3
import fr.selleren.work.ModuleWorkModuleInvokeInlinedBindDefaultClosure1x1x1
import fr.selleren.work.ModuleWorkModuleInvokeInlinedSingletonDefaultClosure1x1x1
import fr.selleren.work.RefreshScheduler
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x1
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x2
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x3
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x4
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x5
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x6
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x7
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x1
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x2
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x3
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x4
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x5
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x6
import fr.selleren.xtream.MyClassXtreamModuleInvokeInlinedProviderClosure1x1x7
import h2.o0_2
import id.j0_2
import injection.DatabaseHandle
import injection.ModuleBuilder
import injection.ModuleDefinition
import kotlin.jvm.internal.Lambda
import app.coroutine.MultiSuspendLambda
import network.ReceiveInterceptor
import org.kodein.type.c_2
import org.kodein.type.i_2
import org.kodein.type.p_2
import realmbindings.RealmBindingLambda
import app.catalog.EpgRepository
import app.catalog.PlaylistRepo
import app.catalog.RealmChannelRepository
import app.catalog.RealmMovieRepository
import realmrepositories.RealmReceiptSource
import app.catalog.RealmSeriesRepository
import realmrepositories.RealmVodRepository
import app.data.AccountRepository
import app.data.AppPreferences
import repositories.ChannelRepository
import app.data.ContentSource2
import app.data.DetailsRepository
import app.data.Loader2
import app.data.LocalRepo
import repositories.MetadataService
import repositories.MetadataSource
import repositories.MovieRepository
import app.data.PlaylistStore2
import app.data.ProductSource
import app.data.ProfileStore
import app.data.Provider2
import app.data.ReceiptSource
import repositories.RemoteService
import app.data.VodRepository
import scheduling.WorkScheduler
import serialization.IndexedSerializer
import serializers.XtreamEpisodeSerializer
import serializers.XtreamInfoSerializer
import serializers.XtreamStreamSerializer
import tmdbsources.TmdbMetadataSource
import tmdbsources.TmdbProvider
import tmdbsources.TmdbService
import values.SerializedValue
import xtreammodels.XtreamAccount
import xtreammodels.XtreamCategory
import xtreammodels.XtreamEpgEntry
import xtreammodels.XtreamEpisode
import xtreammodels.XtreamInfo
import xtreammodels.XtreamSeason
import xtreammodels.XtreamSeries
import xtreammodels.XtreamStream
import xtreamservices.XtreamAccountRepository
import xtreamservices.XtreamContentResolver
import xtreamsources.XtreamMetadataSource
import xtreamsources.XtreamPlaylistStore
import xtreamsources.XtreamProductSource
import xtreamsources.XtreamProfileStore
import xtreamsources.XtreamProvider

/**
 * Shared body for the lambdas used by the DI module definitions; [index] selects which one runs.
 */
class ModuleLambda(@JvmField val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun registerModule(builder: hj.f_2) {
        when (index) {
            3 -> {
                val moduleBuilder = builder as lj.c_2
                val contextType = moduleBuilder.e
                val containerBuilder = moduleBuilder.d

                val remoteServiceType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x1().a) as i_2<RemoteService>,
                    RemoteService::class.java
                )
                val accountLoaderBinding = kj.q_2(
                    kj.h_2(),
                    contextType,
                    false,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedSingletonDefaultClosure1x1x1().a) as i_2<AccountLoader>,
                        AccountLoader::class.java
                    ),
                    null,
                    true,
                    RealmBindingLambda.ACCOUNT_LOADER_SINGLETON
                )
                containerBuilder.a(
                    hj.i_2(accountLoaderBinding.a(), accountLoaderBinding.e(), remoteServiceType, null),
                    accountLoaderBinding,
                    moduleBuilder.a,
                    null
                )

                val movieRepositoryType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x2().a) as i_2<MovieRepository>,
                    MovieRepository::class.java
                )
                val movieRepositoryBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x1().a) as i_2<RealmMovieRepository>,
                        RealmMovieRepository::class.java
                    ),
                    RealmBindingLambda.MOVIE_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(movieRepositoryBinding.a(), movieRepositoryBinding.e(), movieRepositoryType, null),
                    movieRepositoryBinding,
                    moduleBuilder.a,
                    null
                )

                val detailsRepositoryType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x3().a) as i_2<DetailsRepository>,
                    DetailsRepository::class.java
                )
                val seriesRepositoryBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x2().a) as i_2<RealmSeriesRepository>,
                        RealmSeriesRepository::class.java
                    ),
                    RealmBindingLambda.SERIES_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(seriesRepositoryBinding.a(), seriesRepositoryBinding.e(), detailsRepositoryType, null),
                    seriesRepositoryBinding,
                    moduleBuilder.a,
                    null
                )

                val channelRepositoryType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x4().a) as i_2<ChannelRepository>,
                    ChannelRepository::class.java
                )
                val channelRepositoryBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x3().a) as i_2<RealmChannelRepository>,
                        RealmChannelRepository::class.java
                    ),
                    RealmBindingLambda.CHANNEL_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(channelRepositoryBinding.a(), channelRepositoryBinding.e(), channelRepositoryType, null),
                    channelRepositoryBinding,
                    moduleBuilder.a,
                    null
                )

                val contentSourceType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x5().a) as i_2<ContentSource2>,
                    ContentSource2::class.java
                )
                val playlistRepoBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x4().a) as i_2<PlaylistRepo>,
                        PlaylistRepo::class.java
                    ),
                    RealmBindingLambda.PLAYLIST_REPO_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(playlistRepoBinding.a(), playlistRepoBinding.e(), contentSourceType, null),
                    playlistRepoBinding,
                    moduleBuilder.a,
                    null
                )

                val receiptSourceType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x6().a) as i_2<ReceiptSource>,
                    ReceiptSource::class.java
                )
                val receiptSourceBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x5().a) as i_2<RealmReceiptSource>,
                        RealmReceiptSource::class.java
                    ),
                    RealmBindingLambda.RECEIPT_SOURCE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(receiptSourceBinding.a(), receiptSourceBinding.e(), receiptSourceType, null),
                    receiptSourceBinding,
                    moduleBuilder.a,
                    null
                )

                val loaderType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x7().a) as i_2<Loader2>,
                    Loader2::class.java
                )
                val loaderBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x6().a) as i_2<RealmChannelRepository>,
                        RealmChannelRepository::class.java
                    ),
                    CHANNEL_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(loaderBinding.a(), loaderBinding.e(), loaderType, null),
                    loaderBinding,
                    moduleBuilder.a,
                    null
                )

                val realmDatabasesType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x8().a) as i_2<RealmDatabases>,
                    RealmDatabases::class.java
                )
                val filesDirBinding = kj.q_2(
                    kj.h_2(),
                    contextType,
                    false,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedSingletonDefaultClosure1x1x2().a) as i_2<AppFilesDirProvider>,
                        AppFilesDirProvider::class.java
                    ),
                    null,
                    true,
                    FILES_DIR_SINGLETON
                )
                containerBuilder.a(
                    hj.i_2(filesDirBinding.a(), filesDirBinding.e(), realmDatabasesType, null),
                    filesDirBinding,
                    moduleBuilder.a,
                    null
                )

                val epgRepositoryType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x9().a) as i_2<EpgRepository>,
                    EpgRepository::class.java
                )
                val epgRepositoryBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x7().a) as i_2<EpgRepository>,
                        EpgRepository::class.java
                    ),
                    EPG_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(epgRepositoryBinding.a(), epgRepositoryBinding.e(), epgRepositoryType, null),
                    epgRepositoryBinding,
                    moduleBuilder.a,
                    null
                )

                val localRepoType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x10().a) as i_2<LocalRepo>,
                    LocalRepo::class.java
                )
                val migratorBinding = kj.q_2(
                    kj.h_2(),
                    contextType,
                    false,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedSingletonDefaultClosure1x1x3().a) as i_2<InjectedMigrator>,
                        InjectedMigrator::class.java
                    ),
                    null,
                    true,
                    RealmBindingLambda.INJECTED_MIGRATOR_SINGLETON
                )
                containerBuilder.a(
                    hj.i_2(migratorBinding.a(), migratorBinding.e(), localRepoType, null),
                    migratorBinding,
                    moduleBuilder.a,
                    null
                )

                val databaseHandleType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x11().a) as i_2<DatabaseHandle>,
                    DatabaseHandle::class.java
                )
                val databaseProviderBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x8().a) as i_2<DatabaseProvider>,
                        DatabaseProvider::class.java
                    ),
                    RealmBindingLambda.DATABASE_PROVIDER_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(databaseProviderBinding.a(), databaseProviderBinding.e(), databaseHandleType, null),
                    databaseProviderBinding,
                    moduleBuilder.a,
                    null
                )

                val vodRepositoryType = c_2(
                    p_2.d(RealmModuleRealmModuleInvokeInlinedBindDefaultClosure1x1x12().a) as i_2<VodRepository>,
                    VodRepository::class.java
                )
                val vodRepositoryBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(RealmModuleRealmModuleInvokeInlinedProviderClosure1x1x9().a) as i_2<RealmVodRepository>,
                        RealmVodRepository::class.java
                    ),
                    RealmBindingLambda.VOD_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(vodRepositoryBinding.a(), vodRepositoryBinding.e(), vodRepositoryType, null),
                    vodRepositoryBinding,
                    moduleBuilder.a,
                    null
                )
            }
            12 -> {
                val tag = AppPreferences.Tmdb
                val moduleBuilder = builder as lj.c_2
                val contextType = moduleBuilder.e
                val containerBuilder = moduleBuilder.d

                val metadataSourceType = c_2(
                    p_2.d(TmdbModuleTmdbModuleInvokeInlinedBindDefaultClosure1x1x1().a) as i_2<MetadataSource>,
                    MetadataSource::class.java
                )
                val metadataSourceBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(TmdbModuleTmdbModuleInvokeInlinedProviderClosure1x1x1().a) as i_2<TmdbMetadataSource>,
                        TmdbMetadataSource::class.java
                    ),
                    TMDB_METADATA_SOURCE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(metadataSourceBinding.a(), metadataSourceBinding.e(), metadataSourceType, tag),
                    metadataSourceBinding,
                    moduleBuilder.a,
                    null
                )

                val providerType = c_2(
                    p_2.d(TmdbModuleTmdbModuleInvokeInlinedBindDefaultClosure1x1x2().a) as i_2<Provider2>,
                    Provider2::class.java
                )
                val providerBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(TmdbModuleTmdbModuleInvokeInlinedProviderClosure1x1x2().a) as i_2<TmdbProvider>,
                        TmdbProvider::class.java
                    ),
                    TMDB_PROVIDER_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(providerBinding.a(), providerBinding.e(), providerType, tag),
                    providerBinding,
                    moduleBuilder.a,
                    null
                )

                val metadataServiceType = c_2(
                    p_2.d(TmdbModuleTmdbModuleInvokeInlinedBindDefaultClosure1x1x3().a) as i_2<MetadataService>,
                    MetadataService::class.java
                )
                val serviceBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(TmdbModuleTmdbModuleInvokeInlinedProviderClosure1x1x3().a) as i_2<TmdbService>,
                        TmdbService::class.java
                    ),
                    TMDB_SERVICE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(serviceBinding.a(), serviceBinding.e(), metadataServiceType, null),
                    serviceBinding,
                    moduleBuilder.a,
                    null
                )
            }
            15 -> {
                val schedulerType = c_2(
                    p_2.d(ModuleWorkModuleInvokeInlinedBindDefaultClosure1x1x1().a) as i_2<WorkScheduler>,
                    WorkScheduler::class.java
                )
                val moduleBuilder = builder as lj.c_2
                val schedulerBinding = kj.q_2(
                    kj.h_2(),
                    moduleBuilder.e,
                    false,
                    c_2(
                        p_2.d(ModuleWorkModuleInvokeInlinedSingletonDefaultClosure1x1x1().a) as i_2<RefreshScheduler>,
                        RefreshScheduler::class.java
                    ),
                    null,
                    true,
                    REFRESH_SCHEDULER_SINGLETON
                )
                moduleBuilder.d.a(
                    hj.i_2(schedulerBinding.a(), schedulerBinding.e(), schedulerType, null),
                    schedulerBinding,
                    moduleBuilder.a,
                    null
                )
            }
            else -> {
                val tag = AppPreferences.Xtream
                val moduleBuilder = builder as lj.c_2
                val contextType = moduleBuilder.e
                val containerBuilder = moduleBuilder.d

                val productSourceType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x1().a) as i_2<ProductSource>,
                    ProductSource::class.java
                )
                val productSourceBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x1().a) as i_2<XtreamProductSource>,
                        XtreamProductSource::class.java
                    ),
                    XTREAM_PRODUCT_SOURCE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(productSourceBinding.a(), productSourceBinding.e(), productSourceType, tag),
                    productSourceBinding,
                    moduleBuilder.a,
                    null
                )

                val playlistStoreType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x2().a) as i_2<PlaylistStore2>,
                    PlaylistStore2::class.java
                )
                val playlistStoreBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x2().a) as i_2<XtreamPlaylistStore>,
                        XtreamPlaylistStore::class.java
                    ),
                    XTREAM_PLAYLIST_STORE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(playlistStoreBinding.a(), playlistStoreBinding.e(), playlistStoreType, tag),
                    playlistStoreBinding,
                    moduleBuilder.a,
                    null
                )

                val metadataSourceType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x3().a) as i_2<MetadataSource>,
                    MetadataSource::class.java
                )
                val metadataSourceBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x3().a) as i_2<XtreamMetadataSource>,
                        XtreamMetadataSource::class.java
                    ),
                    XTREAM_METADATA_SOURCE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(metadataSourceBinding.a(), metadataSourceBinding.e(), metadataSourceType, tag),
                    metadataSourceBinding,
                    moduleBuilder.a,
                    null
                )

                val providerType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x4().a) as i_2<Provider2>,
                    Provider2::class.java
                )
                val providerBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x4().a) as i_2<XtreamProvider>,
                        XtreamProvider::class.java
                    ),
                    XTREAM_PROVIDER_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(providerBinding.a(), providerBinding.e(), providerType, tag),
                    providerBinding,
                    moduleBuilder.a,
                    null
                )

                val profileStoreType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x5().a) as i_2<ProfileStore>,
                    ProfileStore::class.java
                )
                val profileStoreBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x5().a) as i_2<XtreamProfileStore>,
                        XtreamProfileStore::class.java
                    ),
                    XTREAM_PROFILE_STORE_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(profileStoreBinding.a(), profileStoreBinding.e(), profileStoreType, tag),
                    profileStoreBinding,
                    moduleBuilder.a,
                    null
                )

                val contentResolverType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x6().a) as i_2<ContentResolver>,
                    ContentResolver::class.java
                )
                val contentResolverBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x6().a) as i_2<XtreamContentResolver>,
                        XtreamContentResolver::class.java
                    ),
                    XTREAM_CONTENT_RESOLVER_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(contentResolverBinding.a(), contentResolverBinding.e(), contentResolverType, tag),
                    contentResolverBinding,
                    moduleBuilder.a,
                    null
                )

                val accountRepositoryType = c_2(
                    p_2.d(MyClassXtreamModuleInvokeInlinedBindDefaultClosure1x1x7().a) as i_2<AccountRepository>,
                    AccountRepository::class.java
                )
                val accountRepositoryBinding = kj.i_2(
                    contextType,
                    c_2(
                        p_2.d(MyClassXtreamModuleInvokeInlinedProviderClosure1x1x7().a) as i_2<XtreamAccountRepository>,
                        XtreamAccountRepository::class.java
                    ),
                    XTREAM_ACCOUNT_REPOSITORY_PROVIDER
                )
                containerBuilder.a(
                    hj.i_2(accountRepositoryBinding.a(), accountRepositoryBinding.e(), accountRepositoryType, tag),
                    accountRepositoryBinding,
                    moduleBuilder.a,
                    null
                )
            }
        }
    }

    // Every variant uses a 5 second value for all three timeouts.
    fun configureTimeout(config: j0_2) {
        when (index) {
            5 -> {
                config.c(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
                config.d(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
                config.b(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
            }
            6 -> {
                config.c(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
                config.d(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
                config.b(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
            }
            else -> {
                config.c(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
                config.d(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
                config.b(wh.b_2.h(o0_2.v0(5, wh.d_2.SECONDS)))
            }
        }
    }

    fun buildModule(builder: ModuleBuilder) {
        when (index) {
            4 -> builder.module = ModuleDefinition(0, "realm", REALM_MODULE)
            13 -> builder.module = ModuleDefinition(0, "Tmdb", TMDB_MODULE)
            16 -> builder.module = ModuleDefinition(0, "work", WORK_MODULE)
            else -> {
                // Serializers registered for the xtream module's types.
                val serializers = arrayOf(
                    ye.j_2(XtreamCategory::class.java, IndexedSerializer(6)),
                    ye.j_2(XtreamStream::class.java, XtreamStreamSerializer()),
                    ye.j_2(XtreamSeries::class.java, IndexedSerializer(8)),
                    ye.j_2(XtreamEpisode::class.java, XtreamEpisodeSerializer()),
                    ye.j_2(XtreamSeason::class.java, IndexedSerializer(10)),
                    ye.j_2(XtreamInfo::class.java, XtreamInfoSerializer()),
                    ye.j_2(XtreamEpgEntry::class.java, IndexedSerializer(9)),
                    ye.j_2(XtreamAccount::class.java, IndexedSerializer(7)),
                    ye.j_2(SerializedValue::class.java, IndexedSerializer(5))
                )
                uh.n_2.z1(builder.serializers, serializers)
                builder.module = ModuleDefinition(0, "xtream", XTREAM_MODULE)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> RealmChannelRepository()
            1 -> AppFilesDirProvider()
            2 -> EpgRepository()
            3 -> registerModule(p1 as hj.f_2)
            4 -> buildModule(p1 as ModuleBuilder)
            5 -> configureTimeout(p1 as j0_2)
            6 -> configureTimeout(p1 as j0_2)
            7 -> configureTimeout(p1 as j0_2)
            8 -> "season/" + (p1 as Number).toLong()
            9 -> TmdbMetadataSource()
            10 -> TmdbProvider()
            11 -> TmdbService()
            12 -> registerModule(p1 as hj.f_2)
            13 -> buildModule(p1 as ModuleBuilder)
            14 -> RefreshScheduler()
            15 -> registerModule(p1 as hj.f_2)
            16 -> buildModule(p1 as ModuleBuilder)
            17 -> XtreamProductSource()
            18 -> XtreamPlaylistStore()
            19 -> XtreamMetadataSource()
            20 -> XtreamProvider()
            21 -> XtreamProfileStore()
            22 -> XtreamContentResolver()
            23 -> XtreamAccountRepository()
            24 -> registerModule(p1 as hj.f_2)
            25 -> buildModule(p1 as ModuleBuilder)
            26 -> {
                val client = p1 as cd.c_2
                client.e.f(nd.e_2.i, MultiSuspendLambda(25, null))
                val phase = pd.g_2.h
                val pipeline = client.g
                pipeline.f(phase, ReceiveInterceptor(null))
                pipeline.f(phase, MultiSuspendLambda(26, null))
                Unit
            }
            27 -> Unit
            28 -> Unit
            else -> {
                // Formats a name/value pair as a "name: value" line.
                val pair = p1 as ye.j_2<*, *>
                (pair.a as String) + ": " + (pair.b as String) + "\n"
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
    }
}
