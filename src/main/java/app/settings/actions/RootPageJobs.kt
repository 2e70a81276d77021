package app.settings.actions

import fr.selleren.atv.scenes.settings.MyAccountPage
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/*
 * The account section that RootPage launches each time it is shown (its other sections are the
 * first commit's loaders: RootPageItemsLoader, RootTabsLoadLambda, RootMainMenuLoader,
 * PlayerMenuLoader, SettingsListLoader; RootPageLoader joins them in order).
 */

/** A decompiled suspend lambda of one coroutine-scope argument, as a job for `launch`. */
@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.asJob(): suspend CoroutineScope.() -> Unit = this as suspend CoroutineScope.() -> Unit

/**
 * The account section: the cloud account page and the premium page, then the phone layer's
 * entry (ProfileSettingsLoader).
 */
class ProfileSettingsLoaderRunner(private val page: RootPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val items = ArrayList<Any>()
        items.add(HeaderItem(page.getString(R.string.my_nextv_account)))
        items.add(NavItem(page.getString(R.string.my_nextv_account)) { MyAccountPage() })
        items.add(NavItem("Premium") { NexTvPlusPage() })
        page.focusState.value = items
        coroutineScope.launch(block = ProfileSettingsLoader(page, null).asJob())
    }
}
