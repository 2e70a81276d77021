package app.settings.actions

import androidx.fragment.app.Fragment
import app.data.PlaylistState
import app.di.eagerInject
import app.movie.ContentType
import app.prefs.AppConfig
import fr.selleren.atv.scenes.settings.FilterCategoriesPage

/** The category filter pages: show or hide the categories of one content type of the current playlist. */
object CategoriesPage {

    /** The page of the categories of [type] of the playlist in use (the current one, else the selected one). */
    @JvmStatic
    fun newFragment(type: ContentType): Fragment {
        val playlistId = eagerInject<PlaylistState>().latestState.get()?.firstOrNull()?.id
            ?: eagerInject<AppConfig>().selectedPlaylistId
        return FilterCategoriesPage.newFragment(playlistId, type)
    }
}

/** Applies a visibility to every category of a page (show all, hide all). */
internal typealias ApplyCategorySelection = FilterCategoriesSaveAction
