package fr.selleren.atv.scenes.settings

import androidx.compose.runtime.mutableStateOf
import com.zalsavia.ipflix.R
import di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.ContentFilter
import models.ScreenModel
import navigation.Navigator
import app.settings.actions.BaseGridPage
import app.settings.actions.CaptionItem
import pages.InvalidateTask
import app.settings.actions.PlayerMenuLoader
import pages.ProfileSettingsLoaderRunner
import app.settings.actions.RootMainMenuLoader
import app.settings.actions.RootPageLoader
import app.settings.actions.RootTabsLoadLambda
import app.settings.actions.SettingsListLoader
import pages.SettingsLoader

class RootPage : BaseGridPage() {

    internal val settingsModel: Navigator by inject()
    val contentModel: ContentFilter by inject()
    val profileModel: ScreenModel by inject()

    val itemsState = mutableStateOf<List<Any>>(emptyList())
    val focusState = mutableStateOf<List<Any>>(emptyList())
    val selectedState = mutableStateOf<List<Any>>(emptyList())
    val loadingState = mutableStateOf<List<Any>>(emptyList())
    val errorState = mutableStateOf<List<Any>>(emptyList())
    val scrollState = mutableStateOf<List<Any>>(emptyList())
    var items: List<Any> = emptyList()

    val selection = mutableStateOf<Any?>(null)

    override suspend fun invalidate(scope: CoroutineScope) {
        super.invalidate(scope)
        scope.launch(Dispatchers.Default, block = InvalidateTask(this, scope))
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
        scope.launch(dispatcher, block = RootTabsLoadLambda(this))
        scope.launch(dispatcher, block = RootMainMenuLoader(this))
        scope.launch(dispatcher, block = PlayerMenuLoader(this))
        scope.launch(dispatcher, block = SettingsListLoader(this))
        return scope.launch(dispatcher, block = RootPageLoader(this))
    }
}
