/*
 * Turns the home screen's state triple into the page to show. Playlist and loading status come
 * first and give a titled message page; otherwise the tab index picks a page class.
 */
package app.home

import android.os.Bundle
import androidx.core.os.bundleOf
import app.movie.ContentType
import com.zalsavia.ipflix.R
import fr.selleren.atv.ui.views.HomeScreenState

internal suspend fun HomeFragment.resolveDestination(
    it: Triple<HomeScreenState?, Boolean, Boolean>,
): NavDestination? {
    val (state, isLibraryLoading, hasCheckedPlaylists) = it
    // This is checked before loading, so with hasCheckedPlaylists false the no-playlist message
    // shows even while the library loads.
    if (!hasCheckedPlaylists) {
        return NavDestination(
            kind = TitledFragment::class,
            args = bundleOf(
                "title" to getString(R.string.no_playlist_found_title),
                "subtitle" to getString(R.string.no_playlist_found_message),
            ),
        )
    }
    if (isLibraryLoading) {
        return NavDestination(
            kind = TitledFragment::class,
            args = bundleOf(
                "title" to getString(R.string.downloading),
                "subtitle" to getString(R.string.playlist_content_is_being_downloaded),
            ),
        )
    }

    // A null state, an index outside 0 to 5, or a null from pageClass all give null.
    val index = state?.index ?: return null
    return when (index) {
        0 -> NavDestination(
            kind = pageClass("app.search.SpeechSearchFragment") ?: return null,
            args = Bundle(),
        )
        1 -> NavDestination(
            kind = pageClass("app.home2.RootFragment") ?: return null,
            args = Bundle(),
        )

        2 -> NavDestination(
            kind = pageClass("app.home.ui.RootLiveTvScene") ?: return null,
            args = Bundle(),
        )

        3 -> NavDestination(
            kind = pageClass("fr.selleren.atv.scenes.root.replay.ReplayFragment") ?: return null,
            args = Bundle(),
        )
        // Indices 4 and 5 share one class and differ only in the type argument, which
        // NavigateToFragment compares; e.g. (index 5, false, true) resolves to RootFragmentImpl
        // with Series.
        4 -> NavDestination(
            kind = pageClass("app.scene.RootFragmentImpl") ?: return null,
            args = bundleOf(
                "type" to ContentType.Movies,
            ),
        )

        5 -> NavDestination(
            kind = pageClass("app.scene.RootFragmentImpl") ?: return null,
            args = bundleOf(
                "type" to ContentType.Series,
            ),
        )

        else -> null
    }
}
