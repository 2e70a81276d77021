package netflix

import androidx.fragment.app.Fragment
import app.movie.ContentType
import app.movie.ProviderAccount
import fr.selleren.atv.scenes.settings.FilterCategoriesPage

/*
 * The pages of a playlist's categories (show or hide them), by content type: the category filter
 * page of the playlist, as the root page's playlist menu opens it (MenuItemAction 1 to 3).
 */

fun asLiveTvCategoriesRoute(playlist: ProviderAccount): Fragment = FilterCategoriesPage.newFragment(playlist.id, ContentType.Live)

fun asCategoriesRoute(playlist: ProviderAccount): Fragment = FilterCategoriesPage.newFragment(playlist.id, ContentType.Movies)

fun asSeriesCategoriesRoute(playlist: ProviderAccount): Fragment = FilterCategoriesPage.newFragment(playlist.id, ContentType.Series)
