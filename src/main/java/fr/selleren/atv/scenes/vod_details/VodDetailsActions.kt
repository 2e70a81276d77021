/*
 * What the header actions of the VOD details screen do on the screen (app.vod.details
 * VodDetailsFragment): resume or start playback in the VOD player, show the episodes, open the
 * trailer, pick another source, add to or remove from the watchlist, open the movie in another
 * app, and report wrong metadata. Also the navigation to a title's details.
 */
package fr.selleren.atv.scenes.vod_details

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.data.ProfileStore
import app.di.eagerInject
import app.movie.ContentType
import app.movie.Episode
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.Series
import app.sync.RealmDatabases
import app.tv.toast.PlaybackAction
import app.vod.details.OpenVideoExternally
import app.vod.details.RefreshItemJob
import app.vod.details.Row
import app.vod.details.VodDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import protect.strings.runtime.codec.lookup.support.StringDecoder
import ui.ApiError

/** The content type of a movie or series. */
val MovieDetails.contentType: ContentType get() = if (this is Series) ContentType.Series else ContentType.Movies

/** Opens the details of the movie or series [id] of [type]. */
fun NavController.openVodDetails(id: Identifier, type: ContentType) {
    navigate(ApiError(id, type))
}

/** Plays [id] of [type] in the VOD player, from its saved position when [resume]. */
private fun VodDetailsFragment.openPlayer(id: Identifier, type: ContentType, resume: Boolean) {
    runCatching { findNavController().navigate(PlaybackAction(id, type, resume)) }
}

/** Resumes the movie, or the series at [episode] (its last watched episode). */
fun VodDetailsFragment.resume(item: MovieDetails, episode: Episode?, viewModel: VodDetailsViewModel) {
    when {
        item is Movie -> openPlayer(item.identifier, ContentType.Movies, true)
        episode != null -> openPlayer(episode.identifier, ContentType.Series, true)
        item is Series -> play(item, viewModel)
    }
}

/** Plays the movie from the start, or the first episode of the series. */
fun VodDetailsFragment.play(item: MovieDetails, @Suppress("UNUSED_PARAMETER") viewModel: VodDetailsViewModel) {
    when (item) {
        is Movie -> openPlayer(item.identifier, ContentType.Movies, false)
        is Series -> item.episodesBySeason().values.firstOrNull()?.firstOrNull()?.let {
            openPlayer(it.identifier, ContentType.Series, false)
        }
    }
}

/** Moves the focus to the first season row of the screen. */
fun VodDetailsFragment.openEpisodes() {
    val grid = binding?.grid ?: return
    val index = (0 until adapter.size()).firstOrNull { (adapter.get(it) as? Row)?.items?.firstOrNull() is Episode }
    if (index != null) grid.setSelectedPositionSmooth(index)
}

/** Opens the YouTube trailer of [item] in the app that handles it. */
fun VodDetailsFragment.openTrailer(item: MovieDetails) {
    val trailer = item.trailer?.takeUnless { it.isBlank() } ?: return
    val url = StringDecoder.decode("HAX-e12dbd09341815d92be9c615e3eff18c9578c3562f619a2a1c9febbefdc7261c") + trailer
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

/** Opens the VOD dialog (ui.ScreenAction) on the sources of [item]: it lists them to pick one. */
fun VodDetailsFragment.openOtherSources(item: MovieDetails) {
    runCatching { findNavController().navigate(ui.ScreenAction(item.identifier, item.contentType)) }
}

/** Adds [item] to the watchlist, or removes it, then shows it again. */
fun VodDetailsFragment.toggleWatchlist(viewModel: VodDetailsViewModel, item: MovieDetails) {
    viewModel.viewModelScope.launch {
        val store = viewModel.currentItem ?: return@launch
        val added = item.watchlist?.isAdded == true
        runCatching {
            withContext(Dispatchers.IO) {
                detailsRepository(store, item.identifier).first
                    .update(item.identifier, FavoriteStatus(!added, Clock.System.now()))
            }
        }
        RefreshItemJob(viewModel)()
    }
}

/**
 * Opens the stream of [movie] in another video app; a toast tells the user when no app can
 * (the first commit's OpenVideoExternally).
 */
fun VodDetailsFragment.openInOtherApp(viewModel: VodDetailsViewModel, movie: Movie) {
    viewModel.viewModelScope.launch {
        OpenVideoExternally(movie, this@openInOtherApp, viewModel)()
    }
}

/** Marks the metadata of [item] as wrong: its TMDB details are dropped and no longer fetched. */
fun VodDetailsFragment.reportBadMetaData(viewModel: VodDetailsViewModel, item: MovieDetails) {
    viewModel.viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                when (item) {
                    is Movie -> eagerInject<ProfileStore>().purchase(item.identifier)
                    is Series -> {
                        val database = eagerInject<app.sync.DatabaseProvider>() as RealmDatabases
                        database.dataDatabase.write(app.catalog.PlaybackWriteAction(item.identifier, 2))
                    }
                }
            }
        }
        RefreshItemJob(viewModel)()
    }
}
