package fr.selleren.atv.scenes.root

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.LibraryState
import app.data.LocalRepo
import app.data.PlaylistState
import app.data.ProfileStore
import app.home.HomeRowsLoader2
import app.home.RootRowsLauncher
import app.data.RowsState
import app.data.TrendingSource
import app.movie.Movie
import app.movie.Series
import app.movie.ContentType
import app.movie.ProviderAccount
import app.di.inject
import app.prefs.AppConfig
import app.websocket.stomp.ListingType
import card.FlowedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * State of the Home tab (app.home2.RootFragment): the rows it shows (watchlist, resume watching,
 * recently added), read from the stored movies and series of the current playlist and read again
 * whenever favourites, playback positions or categories change.
 */
class RootScreenState : ViewModel() {
    val context: Context by inject()
    private val playlistState: PlaylistState by inject()
    private val libraryState: LibraryState by inject()
    private val settings: AppConfig by inject()

    /** The movies and series the home rows are made of. */
    val movieRepository = HomeVodSource(
        movies = { eagerInjectStore<ProfileStore>() },
        series = { eagerInjectStore<LocalRepo>() },
        account = { playlistState.latestState.get().firstOrNull() },
    )

    /** The rows of the Home tab, as loaded. */
    val vodFlows = VodFlows()

    /** The trending movies and series of TMDB that the current playlist holds. */
    val catalogModel = TrendingSource<Movie>(ContentType.Movies) { playlistState.latestState.get().firstOrNull() }
    val settingsModel = TrendingSource<Series>(ContentType.Series) { playlistState.latestState.get().firstOrNull() }

    /** The trending movies row (TrendingMoviesLoader) and the trending series row (TrendingSeriesLoader). */
    val refreshState = RowsState()
    val trendingSeriesRows = RowsState()

    /** The rows the Home tab shows: those the home-rows setting turns on, in its order. */
    val shownRows = combine(vodFlows.homeRows, refreshState.rows, trendingSeriesRows.rows) { home, movies, series ->
        home + movies + series
    }.map { rows ->
        val entries = settings.homeRows.loadItems()
        rows.filter { row -> entries.firstOrNull { it.type == row.listingType }?.enabled != false }
            .sortedBy { row -> entries.indexOfFirst { it.type == row.listingType }.let { if (it == -1) entries.size else it } }
    }

    /** Reads the rows again. */
    fun refresh() {
        reloads.value++
    }

    private val reloads = MutableStateFlow(0)

    /** A signal each time favourites, playback positions or categories of the library change. */
    val libraryChanges = merge(
        libraryState.favoritesChanges.changes.map { },
        libraryState.playbackChanges.changes.map { },
        libraryState.categoriesChanges.changes.map { },
    )

    init {
        viewModelScope.launch(Dispatchers.Default) {
            merge(
                reloads.map { },
                libraryState.favoritesChanges.changes.map { },
                libraryState.playbackChanges.changes.map { },
                libraryState.categoriesChanges.changes.map { },
                flowOf(Unit),
            ).collectLatest { HomeRowsLoader2(this@RootScreenState)(ContentType.Movies) }
        }
        // The trending rows (RootRowsLauncher) are read from TMDB again on each refresh and when the playlist content changes
        viewModelScope.launch(Dispatchers.Default) {
            merge(
                reloads.map { },
                libraryState.categoriesChanges.changes.map { },
                flowOf(Unit),
            ).collectLatest {
                coroutineScope { RootRowsLauncher(this, this@RootScreenState)() }
            }
        }
    }
}

/** The home-rows setting entry of this row (by the row ids HomeRowsLoader2 gives), if any. */
private val FlowedList.listingType: ListingType?
    get() = when (id) {
        1L -> ListingType.FavoriteVod
        2L -> ListingType.PendingVod
        44L -> ListingType.RecentlyAddedVod
        333L -> ListingType.TrendingMovies
        33L -> ListingType.TrendingSeries
        else -> null
    }

/** The rows of the Home tab, each a titled list of cards. */
class VodFlows {
    val homeRows = MutableStateFlow<List<FlowedList>>(emptyList())
}

/** A list of titles loaded on demand for [account] (the current playlist when null). */
class VodListSource(
    private val currentAccount: () -> ProviderAccount?,
    private val block: suspend (ProviderAccount) -> List<Any>,
) {
    /** The titles, or the failure that stopped them; none without a playlist. */
    suspend fun load(account: ProviderAccount? = null): Result<List<Any>> = runCatching {
        val target = account ?: currentAccount() ?: return@runCatching emptyList()
        block(target)
    }
}

/**
 * The stored movies and series of the current playlist as the home rows need them: the
 * watchlist (favourites), the titles being watched and the titles added last.
 */
class HomeVodSource(
    private val movies: () -> ProfileStore,
    private val series: () -> LocalRepo,
    private val account: () -> ProviderAccount?,
) {
    /** Favourite movies and series, the latest added to the watchlist first. */
    val watchlist = VodListSource(account) { target ->
        val favoriteMovies = movies().map(target)
            .filter { it.identifier.belongsTo(target) && it.favoriteStatus?.favorite == true }
            .map { it to it.favoriteStatus?.date }
        val favoriteSeries = series().getSeriesList(target)
            .filter { it.identifier.belongsTo(target) && it.favoriteStatus?.favorite == true }
            .map { it to it.favoriteStatus?.date }
        (favoriteMovies + favoriteSeries).sortedByDescending { it.second }.map { it.first }
    }

    /** The [limit] movies and series of the playlist modified last, the latest first. */
    val recentlyAdded = VodListSource(account) { target ->
        val recentMovies = movies().map(target).filter { it.identifier.belongsTo(target) }
            .map { it to it.lastModificationDate }
        val recentSeries = series().getSeriesList(target).filter { it.identifier.belongsTo(target) }
            .map { it to it.lastModificationDate }
        (recentMovies + recentSeries).sortedByDescending { it.second }.take(limit).map { it.first }
    }

    /** Movies and series being watched: movies with a saved position, then series by last episode. */
    suspend fun resumeWatching(): Result<List<Any>> = runCatching {
        val target = account() ?: return@runCatching emptyList()
        val watchedMovies = movies().getLastUpdate().filter { it.identifier.belongsTo(target) }
        val watchedSeries = series().listSeries().filter { it.identifier.belongsTo(target) }
        watchedMovies + watchedSeries
    }

    private fun app.movie.Identifier.belongsTo(target: ProviderAccount): Boolean = playlistId == target.id

    private companion object {
        const val limit = 20
    }
}

private inline fun <reified T : Any> eagerInjectStore(): T = app.di.eagerInject()
