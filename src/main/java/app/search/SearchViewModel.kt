package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.CategoryRepository
import app.catalog.ChannelSearch2
import app.catalog.HiddenCategoriesLoader
import app.catalog.RealmChannelRepository
import app.catalog.RealmSeriesRepository
import app.catalog.SeriesSearch
import app.di.eagerInject
import app.movie.Channel
import app.movie.ContentType
import app.movie.Movie
import app.movie.Series
import app.movie.toMovie
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The search of the root screen's Search tab (SpeechSearchFragment): the typed or spoken
 * [searchQuery] is looked up, after a short pause, in the channels, movies and series of the
 * stored playlists (names containing the text, hidden categories and titles left out). While a
 * search runs [isSearching] is true; [uiState] holds the results, one section per kind.
 */
class SearchViewModel : ViewModel() {

    /** The results of one kind of content. */
    data class SearchSection(val type: ContentType, val items: List<Any>)

    val searchQuery = MutableStateFlow("")

    @JvmField
    val isSearching = MutableStateFlow(false)

    val uiState = MutableStateFlow<List<SearchSection>>(emptyList())

    init {
        @OptIn(FlowPreview::class)
        viewModelScope.launch(Dispatchers.Default) {
            searchQuery.debounce(DEBOUNCE_MILLIS).collectLatest { query ->
                if (query.isBlank()) {
                    uiState.value = emptyList()
                    return@collectLatest
                }
                isSearching.value = true
                try {
                    uiState.value = find(query.trim())
                } finally {
                    isSearching.value = false
                }
            }
        }
    }

    /** Searches [query] (a new text replaces the running search). */
    fun search(query: String) {
        searchQuery.value = query
    }

    /** The channels, movies and series whose names contain [query]; empty kinds are left out. */
    suspend fun find(query: String): List<SearchSection> = coroutineScope {
        val hiddenCategories = runCatching { HiddenCategoriesLoader(eagerInject<CategoryRepository>()).invoke() }
            .getOrDefault(emptyList())
        val channels = runCatching { searchChannels(query, hiddenCategories) }.getOrDefault(emptyList())
        val movies = runCatching { searchMovies(query, hiddenCategories) }.getOrDefault(emptyList())
        val series = runCatching { SeriesSearch(RealmSeriesRepository(), hiddenCategories, emptyList(), query).search(this) }
            .getOrDefault(emptyList())
        listOfNotNull(
            SearchSection(ContentType.Live, channels).takeIf { channels.isNotEmpty() },
            SearchSection(ContentType.Movies, movies).takeIf { movies.isNotEmpty() },
            SearchSection(ContentType.Series, series).takeIf { series.isNotEmpty() },
        )
    }

    private suspend fun searchChannels(query: String, hiddenCategories: List<String>): List<Channel> =
        withContext(databaseDispatcher) {
            ChannelSearch2(eagerInject<RealmChannelRepository>(), hiddenCategories, emptyList(), query, emptyMap(), emptyMap(), emptyMap())
                .search()
        }

    private suspend fun searchMovies(query: String, hiddenCategories: List<String>): List<Movie> =
        withContext(databaseDispatcher) {
            val realm = (eagerInject<DatabaseProvider>() as RealmDatabases).dataDatabase
            val hiddenMovies = realm.query(RealmMovieUserData::class, "is_hidden == true").find().map { it.internal_movie_id }
            realm.query(
                RealmMovie::class,
                "fts_name CONTAINS[c] $0 && NOT (internal_category_id IN $1) && NOT (internal_id IN $2)",
                query, hiddenCategories, hiddenMovies,
            )
                .limit(SEARCH_LIMIT)
                .find()
                .map { it.toMovie(null, null) }
        }

    companion object {
        const val DEBOUNCE_MILLIS = 400L
        const val SEARCH_LIMIT = 20
    }
}
