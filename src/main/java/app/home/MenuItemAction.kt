/*
 * MenuItemAction is the action behind a menu row for one ProviderAccount. Kind 0 selects that
 * account as the current playlist: it emits it into ChannelsSource's store and records its id on
 * Navigator. Other kinds build a settings page for the account.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fr.selleren.atv.scenes.settings.FilterCategoriesPage
import fr.selleren.atv.scenes.settings.PlaylistPage
import fr.selleren.atv.scenes.settings.newFragment
import app.di.eagerInject
import app.movie.ContentType
import app.movie.ProviderAccount
import app.data.ChannelsSource
import app.websocket.stomp.Navigator

class MenuItemAction(
    private val item: ProviderAccount,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // tryEmit does not suspend; it returns a Boolean telling whether the value was taken.
            eagerInject<ChannelsSource>().store.tryEmit(item)

            eagerInject<Navigator>().selectedPlaylistId = item.id
            Unit
        }
        else -> createPage()
    }

    /**
     * Kind 1 gives movie categories, 2 series and 3 live. Any other value, 0 included, gives the
     * playlist page.
     */
    fun createPage(): Fragment = when (kind) {

        1 -> FilterCategoriesPage.newFragment(item.id, ContentType.Movies)

        2 -> FilterCategoriesPage.newFragment(item.id, ContentType.Series)

        3 -> FilterCategoriesPage.newFragment(item.id, ContentType.Live)

        else -> PlaylistPage.newFragment(item.id)
    }
}
