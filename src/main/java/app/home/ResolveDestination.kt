package app.home

import android.os.Bundle
import androidx.core.os.bundleOf
import app.movie.ContentType
import app.scene.RootFragmentImpl
import app.scene.SeriesFragment
import app.search.SpeechSearchFragment
import app.home.ui.RootLiveTvScene
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.replay.ReplayFragment
import app.playlist.PlaylistFragment
import app.state.HomeScreenState

internal suspend fun HomeFragment.resolveDestination(
    it: Triple<HomeScreenState?, Boolean, Boolean>,
): NavDestination? {
    val (state, isLibraryLoading, hasCheckedPlaylists) = it
    if (!hasCheckedPlaylists) {
        return NavDestination(
            kind = DetailViewModel::class,
            args = bundleOf(
                "title" to getString(R.string.no_playlist_found_title),
                "subtitle" to getString(R.string.no_playlist_found_message),
            ),
        )
    }
    if (isLibraryLoading) {
        return NavDestination(
            kind = DetailViewModel::class,
            args = bundleOf(
                "title" to getString(R.string.downloading),
                "subtitle" to getString(R.string.playlist_content_is_being_downloaded),
            ),
        )
    }

    val index = state?.index ?: return null
    return when (index) {
        0 -> NavDestination(
            kind = SpeechSearchFragment::class,
            args = Bundle(),
        )
        1 -> NavDestination(
            kind = PlaylistFragment::class,
            args = Bundle(),
        )

        2 -> NavDestination(
            kind = RootLiveTvScene::class,
            args = Bundle(),
        )

        3 -> NavDestination(
            kind = ReplayFragment::class,
            args = Bundle(),
        )
        4 -> NavDestination(
            kind = RootFragmentImpl::class,
            args = bundleOf(
                "type" to ContentType.Movies,
            ),
        )

        5 -> NavDestination(
            kind = SeriesFragment::class,
            args = bundleOf(
                "type" to ContentType.Series,
            ),
        )

        else -> null
    }
}
