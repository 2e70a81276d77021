package app.settings.actions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.access.PlatformHooks
import app.catalog.PlaylistRepo
import app.catalog.refreshAll
import app.di.eagerInject
import app.movie.ProviderAccount
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.PlaylistSettingsPage
import fr.selleren.atv.scenes.settings.RootPage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import protect.strings.runtime.codec.lookup.support.StringDecoder

/*
 * The loaders RootPage launches each time it is shown. Each fills one section of the page (a
 * state flow of rows); RootPageLoader joins the sections in order and hands them to the page.
 */

/** A decompiled suspend lambda of one coroutine-scope argument, as a job for `launch`. */
@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.asJob(): suspend CoroutineScope.() -> Unit = this as suspend CoroutineScope.() -> Unit

/** Lets the platform hooks (frame-rate switching) take up a display mode changed in the settings. */
class InvalidateTask(
    private val page: RootPage,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        eagerInject<PlatformHooks>().refresh()
    }
}

/**
 * The "Playlists" section: one row per stored playlist (opens its settings page), refresh all the
 * playlists (the profile's catalogue refresh, PlaylistRefreshTask), add a playlist (the
 * easy setup page).
 */
class SettingsLoader(private val page: RootPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val playlists = PlaylistRepo().refreshAll()
        val items = ArrayList<Any>()
        items.add(HeaderItem("Playlists"))
        for (playlist in playlists) {
            items.add(NavItem(playlist.name) { playlistPage(playlist) })
        }
        items.add(
            ActionItem(
                page.getString(R.string.refresh_all_playlists),
                { page.lifecycleScope.launch(block = PlaylistRefreshTask(page, playlists, null, null).asJob()) },
                false,
                null,
                8,
            )
        )
        items.add(NavItem(page.getString(R.string.add_a_playlist)) { EasySetupPage() })
        page.itemsState.value = items
    }

    /** The settings page of [playlist] (name, URL, credentials, refresh, EPG sources, deletion). */
    private fun playlistPage(playlist: ProviderAccount): Fragment = PlaylistSettingsPage.newFragment(playlist.id)
}

/** The account section: the cloud account page and the premium page. */
class ProfileSettingsLoaderRunner(private val page: RootPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val items = ArrayList<Any>()
        items.add(HeaderItem(page.getString(R.string.my_nextv_account)))
        items.add(NavItem(page.getString(R.string.my_nextv_account)) {
            Class.forName(MY_ACCOUNT_PAGE).getDeclaredConstructor().newInstance() as Fragment
        })
        items.add(NavItem("Premium") { NexTvPlusPage() })
        page.focusState.value = items
        coroutineScope.launch(block = ProfileSettingsLoader(page, null).asJob())
    }

    private companion object {
        const val MY_ACCOUNT_PAGE = "fr.selleren.atv.scenes.settings.MyAccountPage"
    }
}
