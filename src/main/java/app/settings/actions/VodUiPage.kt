package app.settings.actions

import app.movie.ContentType
import com.zalsavia.ipflix.R

/**
 * The VOD interface options (root page, "Interface options" > VOD): the categories of the movies
 * and of the series, each opening the page that shows or hides them.
 */
class VodUiPage : OptionsBase() {

    override suspend fun getItems(): List<Any> {
        val items = ArrayList<Any>()
        items.add(HeaderItem(getString(R.string.categories)))
        items.add(NavItem(getString(R.string.movies)) { CategoriesPage.newFragment(ContentType.Movies) })
        items.add(NavItem(getString(R.string.series)) { CategoriesPage.newFragment(ContentType.Series) })
        return items
    }
}
