/*
 * The pieces of the live TV scene's bottom pane (LiveTvSceneFragment, the pane of
 * LayoutMode.BottomPane): the channel and programme it shows, the programme slider (the position
 * in a replay, or how far the live programme has aired; stepping to the programme before or after;
 * a click replays the chosen programme from that point), the stream information chips, the
 * restart, play/pause, subtitle and audio track buttons, and the keys of the pane.
 */
@file:JvmName("BottomPaneSupport")

package app.livetv3

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.data.MetaData
import app.data.Mono
import app.data.Stereo
import app.data.Surround
import app.data.VideoFormat
import app.home.HeaderItem
import app.livetv.ChannelSource
import app.livetv.EpgUtils
import app.livetv.LayoutMode
import app.livetv.LiveTvSelection
import app.livetv.ReplayEntry
import app.livetv.progressOf
import app.movie.Category
import app.movie.Channel
import app.movie.Epg
import app.player.PlayerController
import app.reorder.ActionHolder
import app.reorder.setItemsLoader
import app.ui.binding.PlayerOverlayBaseBinding
import app.ui.loadImage
import app.ui.withAlpha
import com.google.android.material.color.MaterialColors
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.ui.views.LiveTvSlider
import fr.selleren.common.player.AudioTrackInfo
import fr.selleren.common.player.PlaybackState
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** Inflates the pane's layout (fragment_bottom_pane). */
object BottomPaneInflater : (LayoutInflater, ViewGroup?, Boolean) -> PlayerOverlayBaseBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerOverlayBaseBinding =
        PlayerOverlayBaseBinding.inflate(inflater, parent, attachToParent)
}

/** The buttons of the pane: 0 the subtitle tracks, 1 the audio tracks, 2 play/pause. */
typealias ClickListener = TrackMenuClickListener

/** Where the slider stands: the length of the programme and the share of it played (0 to 1). */
class PositionState(@get:JvmName("positionMillis") val positionMillis: Duration?, @JvmField val speed: Double)

/**
 * What the slider shows: what is played, the programme chosen on the slider and the one playing,
 * and whether there is a programme before and after the chosen one.
 */
class PlaybackInfo(
    val source: ChannelSource?,
    val selected: Epg?,
    val playing: Epg?,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
)

/** The programme chosen on the slider and the one playing, from their indexes in the programme list. */
fun PlayerController.describe(
    state: Triple<ChannelSource?, Pair<Int, List<Epg?>>, Pair<Int, List<Epg?>>>,
): PlaybackInfo {
    val (source, selected, playing) = state
    val (index, programs) = selected
    return PlaybackInfo(
        source,
        programs.getOrNull(index),
        playing.second.getOrNull(playing.first),
        index > 0,
        index >= 0 && index < programs.lastIndex,
    )
}

/** The programme chosen on the slider, null when there is none. */
val LiveTvSelection.selectedProgram: Flow<Epg?>
    @Suppress("UNCHECKED_CAST")
    get() = combine(currentlySelectedItemIndex, eventList, app.livetv.IndexedListSuspend(0, null) as suspend (Int, List<Epg?>) -> Epg?)

/** The programmes of a day in the order they air. */
@JvmField
val PROGRAMS_BY_BEGIN: Comparator<Epg> = compareBy { it.begin }

/** The stream information chips of the media playing (quality, frame rate, sound, language). */
val PlayerController.stepperItems: Flow<List<HeaderItem>?>
    get() = mediaInfo.map { info -> info?.let { headerItemsOf(it) } }

/** The position of the player in what it plays. */
val PlaybackState.progress: Flow<Duration>
    get() = position

/** The chips of [info], coloured from the app theme. */
private fun headerItemsOf(info: MetaData): List<HeaderItem> {
    val color = MaterialColors.getColor(
        androidx.appcompat.view.ContextThemeWrapper(app.di.eagerInject<android.content.Context>(), R.style.Theme_NexTvANDROIDTV),
        R.attr.colorOnSurface,
        0
    )
    fun chip(text: String) = HeaderItem(null, color.withAlpha(0.55f), color.withAlpha(0.25f), text)
    return buildList {
        (info.video.firstOrNull() as? VideoFormat)?.let { video ->
            video.resolution?.let { size ->
                val height = minOf(size.width, size.height)
                add(chip(when {
                    height >= 2160 -> "4K"
                    height >= 1080 -> "FHD"
                    height >= 720 -> "HD"
                    else -> "SD"
                }))
            }
            video.framerate?.takeIf { it > 0f }?.let { add(chip("${Math.round(it)} Hz")) }
        }
        (info.audio.firstOrNull() as? app.data.AudioFormat)?.let { audio ->
            when (val channels = audio.channels) {
                Mono -> add(chip("Mono"))
                Stereo -> add(chip("Stereo"))
                is Surround -> add(chip("${channels.count}.1"))
                else -> Unit
            }
            audio.language?.displayLanguage?.takeIf { it.isNotBlank() }?.let { add(chip(it)) }
        }
    }
}

/** The label of a track in the track menus. */
fun trackDisplayName(track: AudioTrackInfo): String =
    listOfNotNull(track.label.ifBlank { null }, track.language?.displayLanguage)
        .distinct().joinToString(" - ").ifBlank { track.id }

/** Fills [holder] with [content] each time it shows. */
fun setContent(holder: ActionHolder, content: suspend (ActionHolder) -> Unit) {
    holder.setItemsLoader { content(holder) }
}

/** Shows the playing channel: its logo and name, and whether its programmes can be restarted. */
suspend fun applyHeader(fragment: LiveTvSceneFragment, source: ChannelSource?) {
    val binding = fragment.binding ?: return
    val channel = source?.channelWrapper?.channel
    binding.afterLogoImage.loadImage(channel?.logo)
    binding.titleText.text = channel?.name.orEmpty()
    if (source != null) {
        @Suppress("UNCHECKED_CAST")
        coroutineScope(RefreshIconUpdater(fragment, source, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Sets the slider on the programme chosen: its hours, its bounds and, when it is not playing, its start. */
suspend fun applyPlaybackInfo(fragment: LiveTvSceneFragment, info: PlaybackInfo) {
    val binding = fragment.binding ?: return
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    val zone = TimeZone.currentSystemDefault()
    val epg = info.selected
    binding.sliderWrapper.visibility = if (epg == null) View.INVISIBLE else View.VISIBLE
    binding.sliderBeginHourText.text = epg?.begin?.toLocalDateTime(zone)?.toJavaLocalDateTime()?.format(formatter).orEmpty()
    binding.sliderEndHourText.text = epg?.end?.toLocalDateTime(zone)?.toJavaLocalDateTime()?.format(formatter).orEmpty()
    @Suppress("UNCHECKED_CAST")
    coroutineScope(SliderBoundsUpdater(fragment, info.hasPrevious, info.hasNext, null) as suspend CoroutineScope.() -> Unit)
    if (epg != null && epg != info.playing) {
        binding.slider.updatePlayback(EpgUtils.durationOf(epg), 0f)
    }
}

/** Shows the programme chosen: title, description, day and how far it has aired. */
fun applyScreenModel(fragment: LiveTvSceneFragment, epg: Epg?, formatter: DateTimeFormatter, dateFormatter: DateTimeFormatter) {
    val binding = fragment.binding ?: return
    val zone = TimeZone.currentSystemDefault()
    binding.subtitleText.text = epg?.title ?: fragment.getString(R.string.no_epg_found)
    binding.dateText.text = epg?.let {
        val begin = it.begin.toLocalDateTime(zone).toJavaLocalDateTime()
        val end = it.end.toLocalDateTime(zone).toJavaLocalDateTime()
        "${begin.format(dateFormatter)} | ${begin.format(formatter)} - ${end.format(formatter)}"
    }.orEmpty()
    binding.progressIndicator.visibility = if (epg == null) View.INVISIBLE else View.VISIBLE
    if (epg != null) binding.progressIndicator.progress = (progressOf(epg) * binding.progressIndicator.max).toInt()
}

/** Shows the category of the playing channel. */
fun applyCategoryDetails(fragment: LiveTvSceneFragment, channel: Channel?, category: Category?) {
    val binding = fragment.binding ?: return
    binding.categoryText.text = if (channel == null) "" else category?.name.orEmpty()
}

/** Shows the stream information chips. */
fun populateStepperItems(fragment: LiveTvSceneFragment, items: List<HeaderItem>) {
    fragment.rowsAdapter.setItems(items, null)
}

/** Tells of a playback error in the pane (it is empty again when playback goes on). */
fun showPlaybackError(fragment: LiveTvSceneFragment, error: Exception?) {
    val binding = fragment.binding ?: return
    if (error != null) binding.subtitleText.text = error.message ?: error.javaClass.simpleName
}

/**
 * Moves the slider with the player: in a replay of the chosen programme, the position in it; on
 * the live channel, how far the programme has aired.
 */
suspend fun applyProgress(fragment: LiveTvSceneFragment, value: Duration) {
    val model: LiveTvViewModel by fragment.activityViewModels()
    val holder = model.seekHolder
    val selected = holder.eventList.value.getOrNull(holder.currentlySelectedItemIndex.value) ?: return
    val playing = holder.eventList.value.getOrNull(holder.focusedItemIndex.value)
    if (selected != playing) return
    val length = EpgUtils.durationOf(selected)
    if (length <= Duration.ZERO) return
    val fraction = when (holder.seekHoldedState.value) {
        is ReplayEntry -> (value / length).toFloat()
        null -> return
        else -> progressOf(selected)
    }
    @Suppress("UNCHECKED_CAST")
    coroutineScope(PositionSliderUpdater(fragment, PositionState(length, fraction.toDouble()), null) as suspend CoroutineScope.() -> Unit)
}

/** Shows whether subtitles are on. */
suspend fun applyLockState(fragment: LiveTvSceneFragment, tracks: List<AudioTrackInfo>) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(CaptionIconUpdater(fragment, tracks.any { it.selected }, null) as suspend CoroutineScope.() -> Unit)
}

/** Moves the slider to [fraction] of [duration] (for the Java updaters). */
@JvmName("updateSliderPlayback")
fun updateSliderPlayback(slider: LiveTvSlider, duration: Duration?, fraction: Float) {
    slider.updatePlayback(duration ?: Duration.ZERO, fraction)
}

/** Whether [channel] keeps a replay of its programmes. */
fun hasReplay(channel: Channel): Boolean = (channel.replay ?: Duration.ZERO) > Duration.ZERO

/** A click on the slider replays the chosen programme from that point, or seeks in its replay. */
class SliderSeek(private val model: Lazy<LiveTvViewModel>, private val fragment: LiveTvSceneFragment) : (Float) -> Boolean {
    override fun invoke(position: Float): Boolean {
        model.value.seekBy(position) { target -> fragment.player?.seekTo(target) }
        return false
    }
}

/** While the slider is moved over a programme that is not playing, only its thumb moves. */
class SliderSlide(private val binding: PlayerOverlayBaseBinding, private val model: Lazy<LiveTvViewModel>) : (Float) -> Boolean {
    override fun invoke(position: Float): Boolean {
        val holder = model.value.seekHolder
        if (holder.currentlySelectedItemIndex.value != holder.focusedItemIndex.value) {
            binding.slider.updatePlayback(binding.slider.mediaDuration, position)
        }
        return false
    }
}

/** The restart button replays the chosen programme from its start. */
class RestartClickListener(private val model: Lazy<LiveTvViewModel>, private val fragment: LiveTvSceneFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        model.value.seekBy(0f) { target -> fragment.player?.seekTo(target) }
    }
}

/** The pane's hint shows while the pane's top has the focus ([kind] 2). */
class FocusHandler(private val fragment: LiveTvSceneFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.binding?.logoImage?.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
    }
}

/** The keys on the pane's top ([kind] 1): down goes to the slider, up closes the pane. */
class LiveTvKeyHandler(private val fragment: LiveTvSceneFragment, private val kind: Int) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = when (event.keyCode) {
        KeyEvent.KEYCODE_DPAD_DOWN -> fragment.binding?.slider?.requestFocus() == true
        KeyEvent.KEYCODE_DPAD_UP -> {
            val model: LiveTvViewModel by fragment.activityViewModels()
            model.playState.value = LayoutMode.None
            true
        }
        else -> false
    }
}

/** The player of the live TV scene the pane is shown in. */
val LiveTvSceneFragment.player: PlayerController?
    get() = (parentFragment as? fr.selleren.atv.scenes.live.LiveTvFragment)?.playerHelper

/** The fragment the pane is shown in, as the Java listeners read it. */
fun parentOf(fragment: Fragment): Fragment? = fragment.parentFragment
