package modules

import android.content.Context
import app.access.PremiumChecker
import app.catalog.PlaybackResolverImpl
import app.catalog.RealmChannelProvider
import app.catalog.RealmPlaylistProvider
import app.data.AccountResolver
import app.data.ChannelProvider
import app.data.DetailsRepository
import app.data.LibraryState
import app.data.PlaylistProvider
import app.data.Preferences
import app.data.VodRepository
import app.catalog.PlaylistRepo
import app.catalog.refreshAll
import app.data.LibraryEvents
import app.data.PlaylistState
import app.livetv.ChannelHistory
import app.websocket.stomp.Navigator
import fr.selleren.realmdb.tables.RealmPlaylist
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.movie.ContentResolver
import app.movie.ProviderAccount
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import xtream.url.StreamUrlBuilder
import xtream.url.TimeshiftUrlBuilder
import app.data.Searchable
import app.tmdb.ActorRepository

/** Finds a stored playlist account by its id through the [PlaylistProvider] (the data database). */
class PlaylistAccountResolver(private val playlists: PlaylistProvider) : AccountResolver {
    override suspend fun resolve(id: String): Result<ProviderAccount> = playlists.findById(id)
}

/**
 * The app's services whose implementation is in the build and which no other module binds:
 * the playback history and details store, the live channel history, the premium check, the
 * library settings and change events, the stored playlists and channels, and the stream URLs.
 */
object AppBindings {
    val module: DI.Module = DI.Module("app") {
        bind<DetailsRepository>() with provider { PlaybackResolverImpl() }
        bind<ChannelHistory>() with singleton { ChannelHistory() }
        bind<PremiumChecker>() with provider { PremiumChecker() }
        bind<Preferences>() with singleton { Preferences(instance<Context>()) }
        bind<LibraryState>() with singleton { LibraryState() }
        bind<PlaylistProvider>() with provider { RealmPlaylistProvider() }
        bind<ChannelProvider>() with provider { RealmChannelProvider() }
        bind<AccountResolver>() with provider { PlaylistAccountResolver(instance()) }
        // The provider URLs the player streams: channels, movies and episodes, and replays.
        bind<ContentResolver>() with provider { StreamUrlBuilder() }
        bind<VodRepository>() with provider { TimeshiftUrlBuilder() }
        bind<PlaylistState>() with singleton { StoredPlaylistState(instance(), PlaylistRepo()) }
        // The actor page's TMDB profile and roles.
        bind<Searchable>() with provider { ActorRepository() }
        // The live channels by group and the user's groups (live TV zap, channel details dialog).
        bind<app.data.ChannelEpgQueryDao>() with provider {
            app.data.ChannelEpgQueryDao(
                instance<app.catalog.RealmChannelRepository>(),
                mapOf(
                    app.data.Provider2.Xtream to instance<app.data.CacheWriter>(app.data.Provider2.Xtream),
                    app.data.Provider2.OneStream to instance<app.data.CacheWriter>(app.data.Provider2.OneStream),
                ),
            )
        }
        // The local series store (series, their episodes and user data), for the VOD details.
        bind<app.data.LocalRepo>() with provider { app.catalog.RealmSeriesRepository() }
        // The movie and series resolvers the playlist refresh worker imports through.
        bind<app.data.LocalSourceCatalog>() with provider {
            app.data.LocalSourceCatalog(
                instance<app.data.ProfileStore>(),
                mapOf(
                    app.data.Provider2.Xtream to instance<app.data.AppPreferences>(app.data.Provider2.Xtream),
                    app.data.Provider2.OneStream to instance<app.data.AppPreferences>(app.data.Provider2.OneStream),
                ),
            )
        }
        bind<app.data.MoviesRepository>() with provider {
            app.data.MoviesRepository(
                instance(),
                mapOf(
                    app.data.Provider2.Xtream to instance<app.data.SeriesExportSink>(app.data.Provider2.Xtream),
                    app.data.Provider2.OneStream to instance<app.data.SeriesExportSink>(app.data.Provider2.OneStream),
                ),
            )
        }
        // The current playlist (the playlist switcher's choice), kept by the first commit's
        // ItemRepository, as the root screen, the switcher and the live TV scenes read it.
        bind<app.websocket.stomp.ItemRepository>() with singleton { app.websocket.stomp.ItemRepository() }
        bind<app.data.ChannelsSource>() with singleton { app.data.SelectedPlaylistSource(instance()) }
        // The TMDB extras of a movie (recommendations, similar titles, cast) behind their settings.
        bind<app.tmdb.Navigator>() with provider { app.tmdb.Navigator() }
    }
}

/**
 * The stored playlists, the chosen one ([Navigator.selectedPlaylistId]) first, kept up to date
 * from the data database while the app runs; and the library's change events.
 */
class StoredPlaylistState(
    private val navigator: Navigator,
    private val playlists: PlaylistRepo,
) : PlaylistState {
    override val latestState = AtomicReference<List<ProviderAccount>>(emptyList())
    override val events = LibraryEvents()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val realm = playlists.getDatabase().dataDatabase
            realm.query(RealmPlaylist::class, "TRUEPREDICATE").asFlow().collect {
                val selected = navigator.selectedPlaylistId
                latestState.set(playlists.refreshAll().sortedByDescending { it.id == selected })
            }
        }
    }
}
