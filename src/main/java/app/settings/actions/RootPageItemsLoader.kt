/*
 * Builds the settings root page list and publishes it to the page's itemsState: a Playlists
 * header, one navigation entry per stored playlist, then the refresh-all and add-playlist entries.
 * The list is typed Any? so that different item kinds can share it. With no playlists it publishes
 * early. Otherwise it first reads the EPG sources from the injected EpgStore, then publishes the
 * same list.
 */
package app.settings.actions

import app.catalog.EpgStore
import app.di.injection
import app.home.MenuItemAction
import app.lambdas.DefaultAction
import app.movie.OneStreamData
import app.movie.XtreamData
import app.ui.EpgSourceLoader
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.RootPage
import org.kodein.di.direct
import org.kodein.di.instance
import kotlinx.coroutines.CoroutineScope

class RootPageItemsLoader(private val page: RootPage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = mutableListOf<Any>()
        // Fetched once, so the per-playlist entries and the refresh-all action work from the same
        // list.
        val playlists = page.playlistStore.fetch()
        items.add(HeaderItem("Playlists"))
        playlists.forEach { d ->
            items.add(
                NavItem(
                    title = when (d.providerData) {
                        is OneStreamData, is XtreamData -> "${d.name}"
                        else -> "${d.name}"
                    },
                    action = MenuItemAction(d, 4)
                )
            )
        }
        items.add(
            ActionItem(
                title = page.getString(R.string.refresh_all_playlists),
                action = RootPageInvalidateAction(page, playlists)
            )
        )
        items.add(
            NavItem(
                title = page.getString(R.string.add_a_playlist),
                action = DefaultAction.ADD_PLAYLIST
            )
        )

        // Returning here skips the EpgStore lookup when there are no playlists.
        if (playlists.isEmpty()) {
            page.itemsState.value = items
            return
        }

        // The EPG entries are built here but are not added to the displayed items.
        HeaderItem(page.getString(R.string.epg))
        val epgStore = injection.direct.instance<EpgStore>()
        // A failed load becomes an empty list instead of throwing.
        val epgSources = runCatching { epgStore.loadAll() }.getOrElse { emptyList() }
        epgSources.forEach { src ->
            NavItem(title = src.name, action = EpgSourceLoader(src, 29))
        }

        NavItem(
            title = page.getString(R.string.add_a_source),
            action = DefaultAction.ADD_SOURCE
        )

        page.itemsState.value = items
    }
}
