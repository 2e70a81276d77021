/*
 * The VOD player's jobs (VodPlayerFragment): loading the route's movie or episode into the view
 * model, playing what the view model holds, titles and information chips, the next-episode
 * button, position and duration on the seek slider, the play/pause icon and leaving or going on at
 * the end, the audio/subtitle/aspect-ratio menus, the idle delay of the controls, errors over the
 * video, and the watch progress saved while playing and when the view stops. The controls' layout
 * (shown, hidden, focused) is the first commit's FocusModeCollector.
 */
package fr.selleren.atv.scenes.vod_details

import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import app.data.ContentSource2
import app.data.LocalRepo
import app.data.MediaRepository
import app.di.eagerInject
import app.movie.Episode
import app.movie.Identifier
import app.movie.Movie
import app.movie.MovieSource
import app.movie.Playback
import app.movie.Series
import app.tv.toast.PlaybackAction
import app.vod.details.CollectItemsJob
import app.vod.details.ControlElement
import app.vod.details.SeriesLoader
import app.vod.details.EpisodeTitleUpdater
import app.vod.details.Idle
import app.vod.details.LoadMovieAction
import app.vod.details.EpisodeCollector
import app.vod.details.ShowEpisodeList
import app.vod.details.ObservePlayback
import app.vod.details.PlayPauseIconUpdate
import app.vod.details.PlayerErrorHandler
import app.vod.details.PlayerViewModel
import app.vod.details.TrackMenuType
import app.vod.details.TrackOptionsObserver
import app.vod.details.VisibleFocus
import catchup.player.TrackOption
import com.zalsavia.ipflix.R
import fr.selleren.common.player.PlaybackState
import fr.selleren.common.player.ScaleMode
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** How often the watch progress is saved while playing. */
private val progressInterval = 30.seconds

/** The episode after [episode] in its series (by season, then number), if any. */
suspend fun nextEpisode(episode: Episode): Episode? {
    val series = runCatching { eagerInject<LocalRepo>().getSeries(episode.series) }.getOrNull() ?: return null
    val episodes = series.episodes.orEmpty().filterIsInstance<Episode>()
        .sortedWith(compareBy({ it.season }, { it.num }))
    val index = episodes.indexOfFirst { it.identifier == episode.identifier }
    return if (index < 0) null else episodes.getOrNull(index + 1)
}

/** Stores [playback] as the watch progress of the movie or episode [identifier] of this catalogue. */
suspend fun ContentSource2.savePlayback(identifier: Identifier, playback: Playback) {
    MediaRepository(this, emptyMap()).update(identifier, playback).getOrThrow()
}

/**
 * Loads the movie or episode of [route] from the view model's catalogue (the first commit's
 * LoadMovieAction): the details (the movie, or the series of the episode) and the item to play,
 * from its saved position when the route resumes. A failure is kept in the view model's selection.
 */
class InitialLoadJob(
    private val route: PlaybackAction,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { LoadMovieAction(route, viewModel)() }
    }
}

/**
 * Plays the movie or episode it is given ([kind] 7: the view model's current item) with the
 * fragment's player (EpisodeTitleUpdater, which also labels an episode); the item started.
 */
class ChannelStateMapper(
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val fragment: VodPlayerFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (MovieSource?) -> MovieSource? {
    override suspend fun invoke(media: MovieSource?): MovieSource? {
        withContext(Dispatchers.Main) { EpisodeTitleUpdater(media, fragment).update() }
        return media
    }
}

/** A new item started: the slider starts over and the controls show, focused on play/pause. */
class ChannelFlowCollectJob(
    private val items: Flow<MovieSource?>,
    private val fragment: VodPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        items.filterNotNull().collect {
            fragment.binding?.slider?.apply {
                playbackPosition = Duration.ZERO
                invalidate()
            }
            fragment.viewModel.buttonState.value = VisibleFocus(ControlElement.PlayPause)
        }
    }
}

/**
 * Shows the controls focused on play/pause as the view starts; when the view stops, saves how far
 * the item playing got.
 */
class PlayerInitJob(
    private val fragment: VodPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.buttonState.value = VisibleFocus(ControlElement.PlayPause)
        try {
            awaitCancellation()
        } finally {
            saveProgress(fragment, viewModel)
        }
    }
}

/** Saves the watch progress of the item playing, once the player knows its duration. */
private fun saveProgress(fragment: VodPlayerFragment, viewModel: PlayerViewModel) {
    val state = fragment.playbackController?.playerState ?: return
    val media = viewModel.playerState.value ?: return
    if (state.duration.value <= Duration.ZERO || state.position.value <= Duration.ZERO) return
    viewModel.publishState(state, media)
}

/** The title of what plays (the movie, or the series of the episode) and its chips (the first commit's ShowEpisodeList). */
class MetadataCollectJob(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(viewModel.playerState, viewModel.pendingResult) { media, details -> media to details }
            .collectLatest { (media, details) ->
                val binding = fragment.binding ?: return@collectLatest
                val chips = mutableListOf<String>()
                when (media) {
                    is Movie -> {
                        binding.titleText.text = media.name.cleanName ?: media.name.providerName
                        media.releaseDate?.let { chips += it.year.toString() }
                        media.ratingTenBased?.let { chips += "%.1f".format(it) }
                    }
                    is Episode -> {
                        val series = details as? Series
                        binding.titleText.text = series?.name?.let { it.cleanName ?: it.providerName } ?: media.title
                        media.rating?.let { chips += "%.1f".format(it) }
                    }
                    else -> binding.titleText.text = null
                }
                ShowEpisodeList(fragment)(chips)
            }
    }
}

/**
 * The next-episode button, shown while the item playing is an episode with one after it
 * (CollectItemsJob, through ShowPlayerItemJob and ItemVisibilityUpdater).
 */
class EpisodesCollectJob(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CollectItemsJob(fragment, viewModel).run()
    }
}

/**
 * Position and duration on the slider and its texts (the first commit's ObservePlayback, through
 * PlaybackProgressUpdate); the watch progress saved while playing.
 */
class ProgressCollectJob(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = fragment.playbackController ?: return
        coroutineScope {
            launch {
                while (isActive) {
                    delay(progressInterval)
                    if (controller.playerState.state.value == PlaybackState.State.Playing) {
                        saveProgress(fragment, viewModel)
                    }
                }
            }
            ObservePlayback(fragment)()
        }
    }
}

/**
 * The play/pause icon (PlayPauseIconUpdate); keeping the screen on while playing (ScreenKeepAwake)
 * and, at the end, the progress saved and the next episode played (after its banner) or the player
 * left (EpisodeEndHandler), both through EpisodeFlowHandler, which the first commit's SeriesLoader
 * hands each playback state.
 */
class SliderCollectJob(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = fragment.playbackController ?: return
        coroutineScope {
            launch { SeriesLoader(fragment, viewModel)() }
            controller.playerState.state.collect { state ->
                PlayPauseIconUpdate(fragment, state, null).invokeSuspend(Unit)
            }
        }
    }
}

/** The entries of the open track menu: audio and subtitle tracks, or the aspect ratios. */
private fun trackMenuItems(fragment: VodPlayerFragment, viewModel: PlayerViewModel): Flow<List<TrackOption>> =
    catchup.player.trackMenuItems(fragment.playbackController, viewModel.focusTarget, fragment.getString(R.string.track_off))

/**
 * Shows the open track menu: its entries (the first commit's EpisodeCollector, through EpisodeListUpdater);
 * a menu opened shows the controls. Its button outlined,
 * title and card follow the menu (TrackOptionsObserver, through TrackOptionsCollector); the card
 * is hidden while none is open.
 */
class TracksCollectJob(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            launch { TrackOptionsObserver(viewModel, fragment).observe() }
            EpisodeCollector(trackMenuItems(fragment, viewModel).onEach {
                if (viewModel.focusTarget.value != TrackMenuType.None) {
                    viewModel.buttonState.value = VisibleFocus(ControlElement.PlayPause)
                }
            }, fragment)()
        }
    }
}

/** Each move of the focus on the player screen keeps the controls on screen for the idle delay. */
class FocusWatchJob(
    private val fragment: VodPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val root = fragment.binding?.root ?: return
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
            if (fragment.viewModel.buttonState.value != Idle.instance) fragment.viewModel.relaunch()
        }
        root.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
        try {
            awaitCancellation()
        } finally {
            if (root.viewTreeObserver.isAlive) root.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
        }
    }
}

/** Starts the idle delay after which the controls hide (unless a track menu is open). */
class ControlsAutoHideJob(
    private val fragment: VodPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.relaunch()
    }
}

/**
 * Shows the player's errors, and a failure to load the item, over the video, with their message
 * (PlayerErrorHandler, through ErrorDisplay).
 */
class BackdropJob(
    private val fragment: VodPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = fragment.playbackController ?: return
        val binding = fragment.binding ?: return
        coroutineScope {
            launch {
                fragment.viewModel.selection.filterNotNull().collect { error ->
                    if (error is Throwable) {
                        PlayerErrorHandler(fragment)(error)
                    } else {
                        binding.playerErrorText.visibility = View.VISIBLE
                        binding.playerErrorText.text = fragment.getString(R.string.information)
                    }
                }
            }
            controller.playbackState.error.filterNotNull().collect { PlayerErrorHandler(fragment)(it) }
        }
    }
}
