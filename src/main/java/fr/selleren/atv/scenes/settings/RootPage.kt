package fr.selleren.atv.scenes.settings

import kotlinx.coroutines.flow.MutableStateFlow as mutableStateOf
import com.zalsavia.ipflix.R
import app.di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.ContentFilter
import app.data.PlaylistStore2 as ScreenModel
import app.prefs.AppConfig as Navigator
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import app.settings.actions.PlayerMenuLoader
import app.settings.actions.ProfileSettingsLoaderRunner
import app.settings.actions.RootMainMenuLoader
import app.settings.actions.RootPageLoader
import app.settings.actions.RootTabsLoadLambda
import app.settings.actions.SettingsListLoader
import app.settings.actions.asJob
import app.settings.actions.RootPageItemsLoader as SettingsLoader
import app.data.PlaylistResolver
import kotlinx.datetime.Instant

class RootPage : BaseGridPage() {

    @JvmField
    val settingsModel: Lazy<Navigator> = inject()
    val contentModel: ContentFilter by inject()
    val profileModel: ScreenModel by inject()

    @JvmField
    val itemsState = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val focusState = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val selectedState = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val loadingState = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val errorState = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val scrollState = mutableStateOf<List<Any>>(emptyList())
    var items: List<Any> = emptyList()

    val selection = mutableStateOf<Any?>(null)

    /** The stored playlists (RootPageItemsLoader lists them). */
    val playlistStore: PlaylistResolver by inject()

    /** When the history switch was last changed (RootTimestampUpdateJob). */
    @JvmField
    val lastChangeTime = mutableStateOf<Instant?>(null)

    /** The "Interface options" section (RootMainMenuLoader fills it). */
    @JvmField
    val interfaceOptions = loadingState

    /** The "Player options" section (PlayerMenuLoader fills it). */
    @JvmField
    val playerOptions = errorState

    /** Runs [task] (a suspend job of no argument) as a page action; the rows reload after it. */
    fun launchTask(task: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        launchAction(task as suspend () -> Unit)
    }

    override suspend fun invalidate(scope: CoroutineScope) {
        super.invalidate(scope)
        launchLoaders(scope)
    }

    override suspend fun getItems(): List<Any> {
        val list = items
        val eulaLink = getString(R.string.link_eula)
        // EULA link first, then the loaded items
        return listOf<Any>(CaptionItem(eulaLink)) + list
    }

    fun launchLoaders(scope: CoroutineScope): Job {
        val dispatcher = Dispatchers.Default
        scope.launch(dispatcher, block = ProfileSettingsLoaderRunner(this))
        scope.launch(dispatcher, block = SettingsLoader(this))
        scope.launch(dispatcher, block = RootTabsLoadLambda(this, null).asJob())
        scope.launch(dispatcher, block = RootMainMenuLoader(this, null).asJob())
        scope.launch(dispatcher, block = PlayerMenuLoader(this, null).asJob())
        scope.launch(dispatcher, block = SettingsListLoader(this))
        return scope.launch(dispatcher, block = RootPageLoader(this))
    }

    companion object {
        /** The settings the page's jobs read and write (Java reads the page's settings model here). */
        @JvmStatic
        fun getSettingsModel(page: RootPage): Any = page.settingsModel.value
    }
}
