/*
 * The catch-up player's jobs and listeners (CatchupPlayerFragment): the coroutines its onLoad
 * starts over the player's state (position and slider, play button, auto-hidden controls; the
 * playing state, the errors, the position and the track menu's entries through the first commit's
 * streamLoadCoroutine, imageLoadCoroutine, epgLoadCoroutine and flowCollectCoroutine), the slider
 * callbacks and the back callback (the buttons and keys are the first commit's ClickHandler and
 * KeyHandler).
 */
package catchup.player

import android.text.format.DateUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.cards.ClickableValue
import app.items.ListItem
import app.movie.Replay
import app.player.PlayerController
import app.replay.CaptionCardInflater
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.binding.CaptionCardBinding
import app.vod.details.TrackMenuType
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.common.player.PlaybackState
import fr.selleren.common.player.ScaleMode
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/** How long the controls stay on screen without a key press. */
private val controlsTimeout = 5.seconds

/** Starts playing [replay] (its timeshift URL; the premium preview clip applies). */
suspend fun PlayerController.setup(replay: Replay): Result<Unit> = play(replay)

/** An entry of a track menu, shown by the first commit's check-mark card (app.cards.CheckableBinder). */
typealias TrackOption = ClickableValue

/** A track menu entry: its label, whether it is the current choice, and what choosing it does. */
fun TrackOption(label: String, checked: Boolean, select: () -> Unit): TrackOption =
    ClickableValue(ListItem(0, null, label, false, checked, false), select)

/** The entries of the open track menu (none while no menu is open). */
@OptIn(ExperimentalCoroutinesApi::class)
fun trackMenuItems(fragment: CatchupPlayerFragment): Flow<List<TrackOption>> =
    trackMenuItems(fragment.playerController, fragment.trackMenuType, fragment.getString(R.string.disabled))

/** The entries of the track menu that [menu] opens on [controller]'s player; [off] labels "no subtitles". */
@OptIn(ExperimentalCoroutinesApi::class)
fun trackMenuItems(controller: PlayerController?, menu: Flow<TrackMenuType>, off: String): Flow<List<TrackOption>> {
    controller ?: return flowOf(emptyList())
    val state = controller.playerState
    return menu.flatMapLatest { type ->
        when (type) {
            TrackMenuType.None -> flowOf(emptyList())
            TrackMenuType.Subtitles -> state.textTracks.map { tracks ->
                listOf(TrackOption(off, tracks.none { it.selected }) {
                    controller.selectTextTrack(null)
                }) + tracks.map { track ->
                    TrackOption(track.label, track.selected) { controller.selectTextTrack(track) }
                }
            }
            TrackMenuType.Audio -> state.audioTracks.map { tracks ->
                tracks.map { track -> TrackOption(track.label, track.selected) { controller.selectAudioTrack(track) } }
            }
            TrackMenuType.AspectRatio -> state.scaleMode.map { current ->
                ScaleMode.values().map { mode -> TrackOption(mode.name, mode == current) { state.scaleMode.value = mode } }
            }
        }
    }
}

/** An information chip of the player (a line of text). */
class InfoChipBinder : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val cardBinding = binding as CaptionCardBinding
        cardBinding.titleView.text = value.toString()
        cardBinding.iconView.visibility = View.GONE
    }
}

/**
 * Shows the open track menu: its entries (the first commit's flowCollectCoroutine), then its title,
 * its button outlined; the menu card is hidden while none is open.
 */
class FlowCollectCoroutine(
    private val items: Flow<List<TrackOption>>,
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flowCollectCoroutine(items.transform { options -> emit(options); showTrackMenu(fragment) }, fragment)
    }
}

/** The open menu's card and title, its button outlined, and the focus in it (on play/pause once it closes). */
private fun showTrackMenu(fragment: CatchupPlayerFragment) {
    if (fragment.binding == null) return
    val type = fragment.trackMenuType.value
    val title = when (type) {
        TrackMenuType.Subtitles -> fragment.getString(R.string.subtitles)
        TrackMenuType.Audio -> fragment.getString(R.string.audio)
        TrackMenuType.AspectRatio -> fragment.getString(R.string.aspect_ratio)
        TrackMenuType.None -> null
    }
    if (type != TrackMenuType.None) fragment.hideControlsJob?.cancel()
    overlayMenuUpdater(fragment, type, title, type != TrackMenuType.None)
}

/** Keeps the slider and the position/duration texts in step with the player (the first commit's epgLoadCoroutine). */
class EpgLoadCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        epgLoadCoroutine(fragment)
    }
}

/**
 * Shows [position] of [duration] on the slider (unless the user is moving it) and the time texts
 * (TimeUpdater's body, which Java cannot write: it names kotlin.time.Duration through its raw long).
 */
fun timeUpdater(fragment: CatchupPlayerFragment, position: Duration, duration: Duration) {
    val binding = fragment.binding ?: return
    val slider = binding.slider
    slider.totalDuration = duration
    slider.playbackPosition = position
    if (!slider.seeking) slider.animateToPosition(duration, position)
    binding.currentPositionText.text = DateUtils.formatElapsedTime(position.inWholeSeconds)
    binding.durationText.text = DateUtils.formatElapsedTime(duration.inWholeSeconds)
}

/** Keeps the play/pause button's icon in step with the playing state (chaptersLoadCoroutine). */
class ChaptersLoadCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chaptersLoadCoroutine(fragment)
    }
}

/**
 * Follows the playing state (the first commit's streamLoadCoroutine): the screen is kept on while
 * the programme plays or buffers, and at its end the player moves on to the next slot, or leaves.
 */
class StreamLoadCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        streamLoadCoroutine(fragment)
    }
}

/** Starts nothing more: streamLoadCoroutine's playbackStateCollector keeps the screen on. */
class KeepScreenOnCoroutine(
    @Suppress("UNUSED_PARAMETER") fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Reports the player's errors (the first commit's imageLoadCoroutine and ErrorReporter). */
class ImageLoadCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        imageLoadCoroutine(fragment)
    }
}

/** The player's error, as imageLoadCoroutine reads it. */
val PlaybackState.chaptersState: Flow<Exception?> get() = error

/** Reports [error] on the main thread (ErrorReporter). */
@Suppress("UNCHECKED_CAST")
suspend fun errorReporter(fragment: CatchupPlayerFragment, error: Throwable): Any? =
    (ErrorReporter(fragment, null) as suspend (Throwable) -> Any?).invoke(error)

/** Shows the subtitle line: the programme's channel and its description. */
class NavigationUpdateCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.replayState.collectLatest { replay ->
            fragment.binding?.subtitleText?.text = replay?.let { it.channel.name }
        }
    }
}

/** Fills the information chips: the programme's description. */
class InfoUpdateCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.replayState.collectLatest { replay ->
            val description = replay?.epg?.description
            fragment.infoAdapter.setItems(if (description.isNullOrBlank()) emptyList<Any>() else listOf(description), null)
        }
    }
}

/** Starts no extra subtitle work: the player view renders the chosen subtitle track itself. */
class SubtitleLoadCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.playerController?.playerState ?: return
        state.textTracks.collectLatest { tracks ->
            fragment.binding?.subtitlesButton?.visibility = if (tracks.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}

/** Hides the controls after [controlsTimeout], unless a track menu is open. */
class HideControlsDelayCoroutine(
    private val fragment: CatchupPlayerFragment,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showControls(true)
        delay(controlsTimeout)
        if (fragment.trackMenuType.value == TrackMenuType.None) fragment.showControls(false)
    }
}

/** Shows or hides the title, the information and the bottom controls. */
fun CatchupPlayerFragment.showControls(visible: Boolean) {
    val binding = binding ?: return
    val visibility = if (visible) View.VISIBLE else View.INVISIBLE
    binding.bottomUiLayout.visibility = visibility
    binding.titleText.visibility = visibility
    binding.subtitleText.visibility = visibility
    binding.infoGrid.visibility = visibility
    binding.maskView.visibility = visibility
    if (visible && !binding.bottomUiLayout.hasFocus() && !binding.captionsCard.hasFocus()) {
        binding.playPauseButton.requestFocus()
    }
}

/** Whether the bottom controls are on screen. */
val CatchupPlayerFragment.controlsShown: Boolean
    get() = binding?.bottomUiLayout?.visibility == View.VISIBLE

/** Back: closes the open track menu, else hides the controls, else leaves the player. */
fun CatchupPlayerFragment.handleBackKey() {
    when {
        trackMenuType.value != TrackMenuType.None -> {
            trackMenuType.value = TrackMenuType.None
            resetHideControlsTimer()
        }
        controlsShown -> {
            hideControlsJob?.cancel()
            showControls(false)
        }
        else -> findNavController().navigateUp()
    }
}

/** Leaves the player when back is pressed with nothing left to close. */
class CatchupBackCallback(private val fragment: CatchupPlayerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackKey()
    }
}

/** The slider was moved (0) or clicked (1): seek the player to the chosen position. */
class SeekCallback(private val fragment: CatchupPlayerFragment, private val kind: Int) : (Duration) -> Unit {
    override fun invoke(position: Duration) {
        fragment.resetHideControlsTimer()
        fragment.playerController?.seekTo(position)
        if (kind == 1) fragment.playerController?.exoPlayer?.play()
    }
}

/** Runs [block] on the main thread. */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** What the catch-up player is opened on: a channel and one of its past programmes. */
data class CatchupPlayerArgs(val channelId: app.movie.Identifier, val epg: app.movie.Epg)

/**
 * Tells that the programme cannot be played ([kind] 0: playback, else: opening): ErrorStateFactory's
 * message, posted as a toast (postResult).
 */
class CatchupErrorAction(
    private val fragment: CatchupPlayerFragment,
    private val error: Throwable,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        app.ui.postResult(ErrorStateFactory(fragment, error, kind))
    }
}
