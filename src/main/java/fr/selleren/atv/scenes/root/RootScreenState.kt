package fr.selleren.atv.scenes.root

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsavia.ipflix.mobile.HistorySync
import content.ChannelsSource
import content.HistoryStore
import content.RowType
import app.di.eagerInject
import app.di.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import models.CatalogModel
import models.FavoritesModel
import models.LiveModel
import models.SettingsModel
import app.refresh.PlaylistRepository
import sessions.Session

class RootScreenState : ViewModel() {
    var session: Session? = null
    var isRefreshing = false

    private val context: Context by inject()
    val selectedItem = MutableStateFlow<Any?>(null)
    private val groupsModel: ChannelsSource by inject()
    private val favoritesModel: FavoritesModel by inject()
    private val liveModel: LiveModel by inject()
    private val catalogModel: CatalogModel by inject()
    private val settingsModel: SettingsModel by inject()
    val highlightedItem = MutableStateFlow<Any?>(null)
    private val historyStore: HistoryStore by inject()

    private val triggers = Triggers()

    val mainLists = SectionLists(
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList())
    )

    val extraLists = SectionLists(
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList()),
        MutableStateFlow(emptyList())
    )

    val rowFlows = RowFlows()

    val rowsState = run {
        val flows = listOf(
            rowFlows.firstRow,
            rowFlows.secondRow,
            rowFlows.thirdRow,
            rowFlows.fourthRow,
            rowFlows.fifthRow
        )

        // Every row type gets a fixed numeric key
        val rowsByKey = historyStore.layout.rows().associateBy { row ->
            when (row.type) {
                RowType.TrendingMovies -> 333L
                RowType.TrendingSeries -> 33L
                RowType.PendingVod -> 22L
                RowType.PendingChannel -> 222L
                RowType.RecentlyAddedVod -> 44L
                RowType.FavoriteVod -> 11L
                RowType.LiveGroups -> 111L
            }
        }

        combine(flows) { values -> rowsByKey to values.toList() }
    }

    val groupsState = groupsModel.groups
        .distinctUntilChangedBy { it }
        .transformLatest { emit(it) }

    val isRefreshingCurrentPlaylist = groupsModel.status
        .onStart { }
        .map { it }
        .flatMapLatest { playlist ->
            eagerInject<PlaylistRepository>().isRefreshing(playlist)
        }

    init {
        groupsModel.groups
            .distinctUntilChangedBy { it }
            .onEach { selectedItem.value = null }
            .launchIn(viewModelScope + Dispatchers.Default)

        viewModelScope.launch(Dispatchers.Default) {
            groupsState.collect { selectedItem.value = it }
        }

        viewModelScope.launch(Dispatchers.Default) {
            rowsState.collect { highlightedItem.value = it }
        }

        viewModelScope.launch(Dispatchers.Default) {
            isRefreshingCurrentPlaylist.collect { isRefreshing = it == true }
        }

        viewModelScope.launch(Dispatchers.Default) {
            catalogModel.session.collect { session = it }
        }

        viewModelScope.launch(Dispatchers.Default) {
            highlightedItem.collect { settingsModel.preview(it) }
        }

        viewModelScope.launch(Dispatchers.Default) {
            selectedItem.collect { catalogModel.select(it) }
        }

        HistorySync.root(this)
    }
}
