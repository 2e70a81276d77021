package app.home

import androidx.lifecycle.ViewModel
import app.di.eagerInject
import app.sync.DatabaseProvider
import fr.selleren.atv.ui.views.HomeScreenState
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.ext.query
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * State of the root screen (app.home.HomeFragment), shared with the activity: the tab shown last,
 * the playlists of the library and whether their content is still being downloaded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel : ViewModel() {
    /** The tab shown last; it is selected again when the root screen comes back. */
    var session: HomeScreenState? = null

    /** Whether the focus had left the page for the tabs when the root screen was left. */
    var isRefreshing = false

    /** Set after a change of settings; the root screen then reloads the library when it shows. */
    var isDirtyAfterConfiguration = false

    private val reloads = MutableStateFlow(0)

    /** The playlists of the library, as they change; none when the library cannot be read. */
    val playlists: Flow<List<RealmPlaylist>> = reloads.flatMapLatest {
        flow {
            emitAll(
                eagerInject<DatabaseProvider>().dataDatabase.query<RealmPlaylist>().asFlow()
                    .map { change -> change.list.toList() }
            )
        }.catch { emit(emptyList()) }
    }

    /** True while the library has playlists none of whose content is downloaded yet. */
    val sourceState: Flow<Boolean> = playlists
        .map { list -> list.isNotEmpty() && list.all { it.refresh_preferences?.last_refresh == null } }
        .distinctUntilChanged()

    /** Loading progress of the library, 0 to 100; the page under the tabs is enabled at 100. */
    val progress: Flow<Int> = sourceState.map { downloading -> if (downloading) 0 else 100 }

    /** The root screen shows [tab]. */
    fun onEnterChildFragment(tab: HomeScreenState) {
        session = tab
    }

    /** Reads the library again. */
    fun refresh() {
        reloads.value++
    }
}
