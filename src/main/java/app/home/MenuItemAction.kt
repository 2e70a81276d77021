package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fr.selleren.atv.scenes.settings.FilterCategoriesPage
import fr.selleren.atv.scenes.settings.PlaylistPage
import i2.eagerInject
import app.movie.ContentType
import app.movie.ProviderAccount
import mc.ChannelsSource
import mc.Navigator

class MenuItemAction(
    private val item: ProviderAccount,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            eagerInject<ChannelsSource>().store.tryEmit(item)

            eagerInject<Navigator>().selectedPlaylistId = item.id
            Unit
        }
        else -> createPage()
    }

    fun createPage(): Fragment = when (kind) {

        1 -> FilterCategoriesPage.Companion.createFilterPage(item, ContentType.Movies)

        2 -> FilterCategoriesPage.Companion.createFilterPage(item, ContentType.Series)

        3 -> FilterCategoriesPage.Companion.createFilterPage(item, ContentType.Live)

        else -> PlaylistPage().apply {
            arguments = bundleOf(
                "id" to item.id
            )
        }
    }
}
