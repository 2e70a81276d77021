/*
 * The VOD player's work on its screen (fragment_vod_player, PlayerBaseBinding) for one route
 * (app.tv.toast.PlaybackAction): loads the movie or episode, plays it with the app's
 * PlayerController (which resolves the provider URL, resumes from the saved position and keeps
 * the premium preview limit), shows titles, position and duration on the seek slider, pauses and
 * plays, offers the audio and subtitle track menus, goes to the next episode, and saves the watch
 * progress while playing and when it stops. VodPlayerFragment drives it.
 */
package fr.selleren.atv.scenes.vod_details

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.data.LocalRepo
import app.data.MediaRepository
import app.data.ProfileStore
import app.di.eagerInject
import app.movie.ContentType
import app.movie.Episode
import app.movie.Movie
import app.movie.MovieSource
import app.movie.Playback
import app.player.PlayerController
import app.tv.toast.PlaybackAction
import app.ui.binding.PlayerBaseBinding
import com.zalsavia.ipflix.R
import fr.selleren.common.player.AudioTrackInfo
import fr.selleren.common.player.PlaybackState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/** Plays the route's movie or episode on [binding] with [controller]. */
class VodPlayback(
    private val fragment: Fragment,
    private val binding: PlayerBaseBinding,
    private val controller: PlayerController,
) {
    /** What plays now, and the episodes of its series (in order) for an episode. */
    var current: MovieSource? = null
        private set
    private var episodes: List<Episode> = emptyList()
    private var scope: CoroutineScope? = null

    /** Loads and plays [route], then follows the player until [scope] ends. */
    suspend fun run(scope: CoroutineScope, route: PlaybackAction) {
        this.scope = scope
        withContext(Dispatchers.Main) { bindControls() }
        val media = runCatching { withContext(Dispatchers.IO) { loadMedia(route) } }.getOrNull()
        if (media == null) {
            withContext(Dispatchers.Main) { showError(fragment.getString(R.string.information)) }
            return
        }
        scope.launch(Dispatchers.Main) { followState() }
        scope.launch(Dispatchers.Main) { followPosition() }
        scope.launch(Dispatchers.Main) { followErrors() }
        scope.launch(Dispatchers.Main) { saveProgressPeriodically() }
        play(media, route.resume)
    }

    /** The movie, or the episode with the episodes of its series. */
    private suspend fun loadMedia(route: PlaybackAction): MovieSource? = when (route.type) {
        ContentType.Movies -> eagerInject<ProfileStore>().loadItems(route.id)
        ContentType.Series -> {
            // The episode, then its series with all its episodes (they carry their watch progress)
            val episode = app.catalog.EpisodeLoader(app.catalog.RealmSeriesRepository(), route.id).load() as Episode
            val loaded = runCatching { eagerInject<LocalRepo>().getSeries(episode.series) }.getOrNull()
                ?.episodes.orEmpty().filterIsInstance<Episode>()
            episodes = loaded.sortedWith(compareBy({ it.season }, { it.num }))
            episodes.firstOrNull { it.identifier == route.id } ?: episode
        }
        ContentType.Live -> null
    }

    /** Starts [media], from its saved position when [resume]. */
    private suspend fun play(media: MovieSource, resume: Boolean) {
        current = media
        withContext(Dispatchers.Main) { showTitles(media) }
        controller.play(media).onFailure { error ->
            withContext(Dispatchers.Main) { showError(error.message ?: error.toString()) }
        }
        if (!resume) withContext(Dispatchers.Main) { controller.seekTo(Duration.ZERO) }
    }

    private fun showTitles(media: MovieSource) {
        binding.playerErrorText.visibility = View.GONE
        when (media) {
            is Movie -> {
                binding.titleText.text = media.name.cleanName ?: media.name.providerName
                binding.subtitleText.text = null
            }
            is Episode -> {
                binding.titleText.text = media.title
                binding.subtitleText.text = fragment.getString(R.string.season_episode, media.season, media.num)
            }
        }
        binding.nextEpisodeButton.visibility = if (nextEpisode() != null) View.VISIBLE else View.GONE
    }

    private fun showError(message: String) {
        binding.playerErrorText.visibility = View.VISIBLE
        binding.playerErrorText.text = message
    }

    /** The episode after the current one, if any. */
    fun nextEpisode(): Episode? {
        val episode = current as? Episode ?: return null
        val index = episodes.indexOfFirst { it.identifier == episode.identifier }
        return episodes.getOrNull(index + 1)?.takeIf { index >= 0 }
    }

    /** Saves the progress of what plays, then plays the next episode from its start. */
    fun playNextEpisode() {
        val next = nextEpisode() ?: return
        val scope = scope ?: return
        scope.launch(Dispatchers.Main) {
            saveProgress()
            controller.stop()
            play(Episode.withPlayback(next, null), false)
        }
    }

    private fun bindControls() {
        binding.playPauseButton.setOnClickListener { controller.togglePlayPause() }
        binding.nextEpisodeButton.setOnClickListener { playNextEpisode() }
        binding.audioButton.setOnClickListener {
            showTrackMenu(fragment.getString(R.string.audio), controller.playbackState.audioTracks.value) {
                controller.selectAudioTrack(it)
            }
        }
        binding.subtitlesButton.setOnClickListener {
            showTrackMenu(fragment.getString(R.string.subtitles), controller.playbackState.textTracks.value) {
                controller.selectTextTrack(it)
            }
        }
        binding.slider.onClick = { position -> controller.seekTo(position) }
        binding.slider.onSlide = { position -> binding.currentPositionText.text = formatTime(position) }
    }

    /** A menu of [tracks] (subtitles can be turned off); the choice goes to [select]. */
    private fun showTrackMenu(title: String, tracks: List<AudioTrackInfo>, select: (AudioTrackInfo?) -> Unit) {
        val context = fragment.context ?: return
        val labels = tracks.map { track ->
            listOfNotNull(track.label.ifBlank { null }, track.language?.displayLanguage)
                .distinct().joinToString(" - ").ifBlank { track.id }
        }
        val offLabel = fragment.getString(R.string.track_off)
        val items = labels + offLabel
        val checked = tracks.indexOfFirst { it.selected }.let { if (it < 0) items.lastIndex else it }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items.toTypedArray(), checked) { dialog, which ->
                select(tracks.getOrNull(which))
                dialog.dismiss()
            }
            .show()
    }

    private suspend fun followState() {
        controller.playbackState.state.collect { state ->
            binding.playPauseButton.setIconResource(
                if (state == PlaybackState.State.Playing) R.drawable.ic_pause else R.drawable.ic_play
            )
            fragment.activity?.window?.let { window ->
                if (state == PlaybackState.State.Playing) {
                    window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            if (state == PlaybackState.State.EndOfFile) {
                saveProgress()
                if (nextEpisode() != null) {
                    playNextEpisode()
                } else {
                    runCatching { fragment.findNavController().popBackStack() }
                }
            }
        }
    }

    private suspend fun followPosition() {
        combine(controller.playbackState.position, controller.playbackState.duration) { position, duration ->
            position to duration
        }.collect { (position, duration) ->
            binding.slider.totalDuration = duration
            if (!binding.slider.seeking) {
                binding.slider.playbackPosition = position
                binding.slider.invalidate()
                binding.currentPositionText.text = formatTime(position)
            }
            binding.durationText.text = formatTime(duration)
        }
    }

    private suspend fun followErrors() {
        controller.playbackState.error.filterNotNull().collect { error ->
            showError(error.message ?: error.toString())
        }
    }

    private suspend fun saveProgressPeriodically() {
        while (kotlinx.coroutines.currentCoroutineContext().isActive) {
            delay(30.seconds)
            if (controller.playbackState.state.value == PlaybackState.State.Playing) saveProgress()
        }
    }

    /** Stores where the current movie or episode stopped, as its watch progress. */
    suspend fun saveProgress() {
        val media = current ?: return
        val position = controller.playbackState.position.value
        val duration = controller.playbackState.duration.value
        if (position <= Duration.ZERO || duration <= Duration.ZERO) return
        val playback = Playback(Clock.System.now(), position, duration)
        withContext(NonCancellable + Dispatchers.IO) {
            runCatching {
                val store = if (media is Episode) eagerInject<LocalRepo>() else eagerInject<ProfileStore>()
                MediaRepository(store, emptyMap()).update(media.identifier, playback)
            }
        }
    }

    private fun formatTime(time: Duration): String = time.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
    }
}
