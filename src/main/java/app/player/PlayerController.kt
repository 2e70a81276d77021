/*
 * Drives one ExoPlayer for either live or VOD playback, chosen by the constructor flag, and
 * mirrors its state into the shared PlaybackState flows that the scenes observe. Player.Listener
 * callbacks and a 500 ms polling loop fill in state, position, duration, tracks, errors and video
 * size, while onTracksChanged also builds the MetaData summary exposed as mediaInfo. play()
 * resolves the media URL, clips VOD to a preview unless the premium check succeeds, picks an HLS
 * or default media source and hands it to a main-thread load job with an optional resume position.
 * The class is its own LifecycleOwner: it moves to RESUMED while playing, and its coroutines run
 * until release() destroys that lifecycle or cancels its scope. release() is the last call, since
 * the ExoPlayer cannot be used once released.
 */
package app.player

import android.content.Context
import android.view.accessibility.CaptioningManager
import android.widget.Toast
import androidx.core.content.getSystemService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import app.common.PlaybackLimits
import app.data.AppInfo
import app.data.AudioFormat
import app.data.DistributionChannel
import app.data.MetaData
import app.data.Mono
import app.access.PremiumChecker
import app.data.Stereo
import app.data.Surround
import app.data.TextTrack
import app.data.UnknownChannels
import app.data.VideoFormat
import app.di.eagerInject
import app.di.inject
import app.media.VideoSize
import app.media.Playable
import app.media.progress
import app.media.resolveUrl
import app.playback.PlaybackSession
import app.prefs.AppConfig
import app.prefs.PlayerSettings
import app.util.onMainThread
import app.util.runOnMainThread
import app.websocket.stomp.Navigator
import app.access.PlatformHooks
import app.access.PlaybackType
import com.zalsavia.ipflix.mobile.Diagnostics
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.SubtitleDecoderFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.video.VideoSize as ExoVideoSize
import fr.selleren.atv.exo_player.MyExoPlayerView
import fr.selleren.common.player.AudioTrackInfo
import fr.selleren.common.player.PlaybackState
import fr.selleren.common.player.ScaleMode
import fr.selleren.common.player.VideoPlayerController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import android.view.KeyEvent
import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * The vod flag is fixed for the instance's life: it picks the settings block, the frame-rate
 * playback type, the preview clipping and the extra start delay in play().
 */
class PlayerController(
    private val vod: Boolean,
) : VideoPlayerController, LifecycleOwner, Player.Listener {

    /**
     * Resolved lazily from the injector. It is first read while building exoPlayer, so injection
     * must be ready before construction.
     */
    val context: Context by inject<Context>()

    /**
     * Starts in INITIALIZED. Only onIsPlayingChanged and release() move it, so it reaches RESUMED
     * the first time playback actually runs.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val frameRateHelper: PlatformHooks by inject<PlatformHooks>()

    /**
     * Picks the vodPlayer or livePlayer block of the app config once at construction. Later
     * changes to the other block do not affect this instance.
     */
    private val settings: PlayerSettings =
        (eagerInject<Navigator>() as AppConfig).let { if (vod) it.vodPlayer else it.livePlayer }

    override val lifecycle: LifecycleRegistry = lifecycleRegistry

    /**
     * Every flow starts empty: Stopped, zero times, no tracks, no size, Fit scaling and no error,
     * until the listeners and the polling loop fill them.
     */
    override val playbackState = PlaybackState(
        state = MutableStateFlow(PlaybackState.State.Stopped),
        duration = MutableStateFlow(Duration.ZERO),
        position = MutableStateFlow(Duration.ZERO),
        textTracks = MutableStateFlow(emptyList()),
        audioTracks = MutableStateFlow(emptyList()),
        videoSize = MutableStateFlow(null),
        scaleMode = MutableStateFlow(ScaleMode.Fit),
        error = MutableStateFlow(null)
    )

    /**
     * Written from onVideoSizeChanged and copied into playbackState.videoSize by a collector in
     * init.
     */
    private val currentVideoSize = MutableStateFlow<VideoSize?>(null)

    /**
     * Holds the last known frame rate from the analytics listener. It feeds the display rate
     * switch and stands in for video formats that report no rate.
     */
    private val frameRate = MutableStateFlow<Float?>(null)

    /**
     * Reset to null at the start of each play() and set again by onTracksChanged, so mediaInfo is
     * null between a new play call and the first track list.
     */
    private val metaData = MutableStateFlow<MetaData?>(null)

    var playerView: MyExoPlayerView? = null

    /**
     * Guards release() so the ExoPlayer is stopped and released at most once.
     */
    private var released = false

    /**
     * The player does not switch frame rates itself (strategy OFF); rate changes go through
     * frameRateHelper in init. Example: a bufferSize of 16 gives a target of 16,000,000 bytes,
     * while 4 gives C.LENGTH_UNSET.
     */
    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context.applicationContext)
        .setVideoChangeFrameRateStrategy(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF)
        .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        .setRenderersFactory(PlayerRenderersFactory(this, context))
        .setLoadControl(
            DefaultLoadControl.Builder()
                // Buffer size setting is in megabytes; values below 8 keep the default
                .setTargetBufferBytes(
                    settings.bufferSize.takeIf { it >= 8 }?.let { it * 1_000_000 } ?: C.LENGTH_UNSET
                )
                .build()
        )
        .setSeekForwardIncrementMs(settings.fastForwardDuration.inWholeMilliseconds)
        .setSeekBackIncrementMs(settings.fastRewindDuration.inWholeMilliseconds)
        .setTrackSelector(
            DefaultTrackSelector(context).apply {
                // The exceed flags make the selector still pick a track when none fits the
                // constraints or device capabilities, instead of leaving that type without a
                // track.
                setParameters(
                    buildUponParameters()
                        .setTunnelingEnabled(settings.tunneledPlayback)
                        .setExceedAudioConstraintsIfNecessary(true)
                        .setExceedRendererCapabilitiesIfNecessary(true)
                        .setExceedVideoConstraintsIfNecessary(true)
                        .build()
                )
            }
        )
        .build()
        .apply {
            // Registers this class for the Player.Listener callbacks below before any media is
            // set.
            addListener(this@PlayerController)
            // Playback starts as soon as a source is ready, with no separate play call needed.
            playWhenReady = true
        }

    /**
     * A copy of the shared client whose dispatcher runs at most one asynchronous call at a time.
     * The shared client's other settings stay as they are.
     */
    private val httpClient: OkHttpClient = eagerInject<OkHttpClient>()
        .newBuilder()
        .dispatcher(Dispatcher().apply { maxRequests = 1 })
        .build()

    /**
     * Both the default and the HLS media sources load through this factory, so they share the
     * one-request limit.
     */
    private val callFactory = Call.Factory { request -> httpClient.newCall(request) }

    private val mediaSourceFactory = DefaultMediaSourceFactory(
        OkHttpDataSource.Factory(callFactory),
        DefaultExtractorsFactory().apply {
            // Allows seeking in streams without an index by assuming a constant bitrate.
            setConstantBitrateSeekingEnabled(true)
        }
    )

    init {
        // Polls every 500 ms, reading the player on the main thread. An unknown duration comes
        // back negative and is clamped to zero. The loop ends only when the lifecycle scope is
        // cancelled in release().
        lifecycle.coroutineScope.launch(Dispatchers.Default) {
            while (true) {
                onMainThread {
                    playbackState.position.value = exoPlayer.currentPosition.milliseconds
                    playbackState.duration.value = exoPlayer.duration.coerceAtLeast(0L).milliseconds
                }
                delay(500)
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // Copies each new video size into the public state.
            currentVideoSize.collect { playbackState.videoSize.value = it }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // Applies each scale mode to the view currently attached. A mode set while no view is
            // attached is not applied to a view attached later until the mode changes again.
            playbackState.scaleMode.collect { mode ->
                onMainThread {
                    playerView?.resizeMode = if (mode == ScaleMode.Fit) {
                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    } else {
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                }
            }
        }
        // The frame-rate setting of live or VOD playback decides whether the display switches
        lifecycleScope.launch(Dispatchers.Default) {
            // Null is skipped, so no rate is selected before the first known frame rate.
            frameRate.filterNotNull().collect {
                frameRateHelper.selectRate(if (vod) PlaybackType.Vod else PlaybackType.Live, it)
            }
        }

        exoPlayer.addAnalyticsListener(object : AnalyticsListener {
            override fun onVideoInputFormatChanged(
                eventTime: AnalyticsListener.EventTime,
                format: Format,
                decoderReuseEvaluation: DecoderReuseEvaluation?
            ) {
                // Only real frame rates pass; NO_VALUE, as a float, means the format has none.
                if (format.frameRate != Format.NO_VALUE.toFloat()) frameRate.value = format.frameRate
            }
        })
    }

    override fun onVideoSizeChanged(videoSize: ExoVideoSize) {
        // Converts the player's size into the app's VideoSize type.
        currentVideoSize.value = VideoSize(videoSize.width, videoSize.height)
    }

    override fun seekTo(position: Duration) {
        exoPlayer.seekTo(position.inWholeMilliseconds)
    }

    override fun selectAudioTrack(audioTrack: AudioTrackInfo?) {
        // Builds on the current parameters, so other overrides are kept. A null track disables
        // type 1 entirely, and a non-null track enables it again.
        val previousOverrides = exoPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(1, audioTrack == null)
        if (audioTrack != null) {
            // Finds the first type 1 group that holds any format with the track's id. When none
            // matches, the type is enabled but no override is added, so the selector's own choice
            // stands.
            val selectedGroup = exoPlayer.currentTracks.groups.firstOrNull { group ->
                group.type == 1 &&
                    (0 until group.length).any { i -> group.getTrackFormat(i).id == audioTrack.id }
            }
            selectedGroup?.mediaTrackGroup?.let {
                // The override always selects track index 0 of the matched group, even when the
                // matching id was at a later index.
                previousOverrides.setOverrideForType(TrackSelectionOverride(it, 0))
            }
        }
        exoPlayer.trackSelectionParameters = previousOverrides.build()
    }

    override fun selectTextTrack(textTrack: AudioTrackInfo?) {
        // Same steps as selectAudioTrack but for type 3: null disables the type, otherwise the
        // matched group's first track is forced.
        val previousOverrides = exoPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(3, textTrack == null)
        if (textTrack != null) {
            val selectedGroup = exoPlayer.currentTracks.groups.firstOrNull { group ->
                group.type == 3 &&
                    (0 until group.length).any { i -> group.getTrackFormat(i).id == textTrack.id }
            }
            selectedGroup?.mediaTrackGroup?.let {
                previousOverrides.setOverrideForType(TrackSelectionOverride(it, 0))
            }
        }
        exoPlayer.trackSelectionParameters = previousOverrides.build()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Recomputes the state from the player instead of trusting the flag alone, so a stop while
        // buffering shows Buffering and not Paused.
        playbackState.state.value = currentState()
        // Ties the lifecycle to playback: RESUMED while playing and STARTED otherwise, which is
        // what LifecycleRegistry steps down to on ON_PAUSE.
        lifecycleRegistry.handleLifecycleEvent(
            if (isPlaying) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
        )
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playbackState.state.value = currentState()
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        // Selection changes only alter the isSelected flags, so both lists are rebuilt from the
        // current tracks.
        playbackState.audioTracks.value = audioTracks()
        playbackState.textTracks.value = textTracks()
    }

    override fun onPlayerError(error: PlaybackException) {
        // Reports to diagnostics before the message is built.
        Diagnostics.playerError(error)

        val newError = error?.let { e ->
            val errorCodeName = e.errorCodeName.removePrefix("ERROR_CODE_").split("_").joinToString(" ")
            when (val cause = e.cause) {
                is InvalidResponseCodeException -> {
                    // An HTTP status error wins over the code name. A 404 gives "Player error:
                    // Invalid response code: 404".
                    val code = cause.responseCode
                    Exception("Player error: Invalid response code: $code")
                }

                else -> Exception("Player error: $errorCodeName")
            }
        }

        Logger.error("EXO_PLAYER", "Player encountered an error", error)

        // Publishing a non-null error is how the scenes learn of the failure.
        playbackState.error.value = newError
    }

    /**
     * One entry per type 1 group, described by its first format only. Groups whose first format
     * has no id are dropped. A language of "und" or a blank one gives a null locale, and a blank
     * label becomes "Track <id>".
     */
    private fun audioTracks(): List<AudioTrackInfo> =
        exoPlayer.currentTracks
            .groups
            .filter { it.type == 1 }
            .mapNotNull { group ->
                val format = group.getTrackFormat(0)
                val id = format.id ?: return@mapNotNull null
                AudioTrackInfo(
                    id,
                    format.language
                        ?.takeIf { !it.isBlank() && it != "und" }
                        ?.let { Locale.forLanguageTag(it) },
                    format.label?.takeIf { it.isNotBlank() } ?: "Track $id",
                    false,
                    group.isSelected,
                    (format.selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0
                )
            }

    /**
     * Like audioTracks, but groups whose first format the default subtitle decoder cannot decode
     * are left out, and the forced flag is read from the selection flags.
     */
    private fun textTracks(): List<AudioTrackInfo> =
        exoPlayer.currentTracks
            .groups
            .filter { it.type == 3 }
            .mapNotNull { group ->
                val format = group.getTrackFormat(0)
                if (!SubtitleDecoderFactory.DEFAULT.supportsFormat(format)) return@mapNotNull null
                val id = format.id ?: return@mapNotNull null
                AudioTrackInfo(
                    id,
                    format.language
                        ?.takeIf { !it.isBlank() && it != "und" }
                        ?.let { Locale.forLanguageTag(it) },
                    format.label?.takeIf { it.isNotBlank() } ?: "Track $id",
                    (format.selectionFlags and C.SELECTION_FLAG_FORCED) != 0,
                    group.isSelected,
                    (format.selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0
                )
            }

    override fun onTracksChanged(tracks: Tracks) {
        val groups = tracks.groups

        // Lists every audio format of every group, not just the first one. Formats without a
        // sample MIME type are skipped. Example: 6 channels map to Surround(5), and an average
        // bitrate of 128000 with a peak of NO_VALUE gives "128000".
        val audioFormats = (0 until groups.size).flatMap { index ->
            groups[index].takeIf { it.type == C.TRACK_TYPE_AUDIO }?.let { track ->
                (0 until track.length).mapNotNull { formatIndex ->
                    val format = track.getTrackFormat(formatIndex)
                    if (format.sampleMimeType != null) {
                        AudioFormat(
                            format.language
                                ?.takeIf { it != "und" && !it.isBlank() }
                                ?.let { Locale.forLanguageTag(it) },
                            format.label,
                            when (format.channelCount) {
                                Format.NO_VALUE -> UnknownChannels
                                1 -> Mono
                                2 -> Stereo
                                else -> Surround(format.channelCount - 1)
                            },
                            arrayOf(format.averageBitrate, format.peakBitrate).maxOrNull()?.toString(),
                            format.codecs
                        )
                    } else {
                        null
                    }
                }
            } ?: emptyList()
        }

        // Only formats with both width and height known are listed. A missing frame rate falls
        // back to the last rate seen by the analytics listener.
        val videoFormats = (0 until groups.size).flatMap { index ->
            groups[index].takeIf { it.type == C.TRACK_TYPE_VIDEO }?.let { track ->
                (0 until track.length).mapNotNull { formatIndex ->
                    val format = track.getTrackFormat(formatIndex)
                    if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
                        VideoFormat(
                            format.label,
                            arrayOf(format.averageBitrate, format.peakBitrate).maxOrNull()?.toString(),
                            format.codecs,
                            format.frameRate.takeIf { it != Format.NO_VALUE.toFloat() } ?: frameRate.value,
                            VideoSize(format.width, format.height)
                        )
                    } else {
                        null
                    }
                }
            } ?: emptyList()
        }

        // Text formats need a sample MIME type. Unlike textTracks, decoder support is not checked
        // here.
        val textFormats = (0 until groups.size).flatMap { index ->
            groups[index].takeIf { it.type == C.TRACK_TYPE_TEXT }?.let { track ->
                (0 until track.length).mapNotNull { formatIndex ->
                    val format = track.getTrackFormat(formatIndex)
                    if (format.sampleMimeType != null) {
                        TextTrack(
                            format.label,
                            (format.selectionFlags and C.SELECTION_FLAG_FORCED) != 0,
                            format.language
                                ?.takeIf { it != "und" && !it.isBlank() }
                                ?.let { Locale.forLanguageTag(it) }
                        )
                    } else {
                        null
                    }
                }
            } ?: emptyList()
        }

        // The second MetaData field is always null here. The lists are copied into new ArrayLists.
        val summary = MetaData(vod, null, ArrayList(audioFormats), ArrayList(textFormats), ArrayList(videoFormats))
        // The track lists are refreshed together with the summary, so selection UIs and mediaInfo
        // match the same track set.
        playbackState.audioTracks.value = audioTracks()
        playbackState.textTracks.value = textTracks()
        metaData.value = summary
    }

    fun setSurface(view: MyExoPlayerView) {
        // Stored so that scale-mode changes and detach() can reach the view.
        this.playerView = view

        val captioningManager = context.getSystemService<CaptioningManager>()
        // The system caption style is applied only when the user has captions enabled; otherwise
        // the view keeps its own style.
        if (captioningManager != null && captioningManager.isEnabled) {
            val captionStyle = CaptionStyleCompat.createFromCaptionStyle(captioningManager.userStyle)
            view.subtitleView?.setStyle(captionStyle)
        }
        view.setPlayer(exoPlayer)
    }

    private fun currentState(): PlaybackState.State {
        // Playing wins over the raw player state. READY without playing, or any unlisted state,
        // counts as Paused.
        return if (exoPlayer.isPlaying) {
            PlaybackState.State.Playing
        } else {
            when (exoPlayer.playbackState) {
                Player.STATE_BUFFERING -> PlaybackState.State.Buffering
                Player.STATE_ENDED -> PlaybackState.State.EndOfFile
                Player.STATE_IDLE -> PlaybackState.State.Stopped
                Player.STATE_READY -> PlaybackState.State.Paused
                else -> PlaybackState.State.Paused
            }
        }
    }

    override suspend fun play(media: Playable): Result<Unit> {
        // Clears the old summary before the new media loads, so stale track data is not shown.
        metaData.value = null
        delay(100)
        // Runs after a short pause. VOD then waits 500 ms more before the URL is resolved.
        PlaybackSession.start()
        if (vod) {
            delay(500)
        }

        // Each step runs only if the previous one succeeded. Failures are printed, then published
        // as an error on the main thread, and the method returns Unit on success.
        return media.resolveUrl()
            .onFailure { it.printStackTrace() }
            .onSuccess { Logger.info("EXO_PLAYER", "Play media with url $it") }
            .mapCatching { it.toString() }
            .map { url ->
                val appInfo: AppInfo by inject<AppInfo>()
                // For one distribution channel, the resolved URL is replaced with a fixed test
                // stream.
                if (appInfo.installSource == DistributionChannel.Benchmark) {
                    "https://storage.googleapis.com/wvmedia/clear/h264/tears/tears.mpd"
                } else {
                    url
                }
            }
            .mapCatching { url ->
                // Without a successful premium check, VOD and catch-up are clipped to the free preview
                val clipping = if (!vod) {
                    // Live streams are never clipped. A default clipping config leaves the end at
                    // C.TIME_END_OF_SOURCE.
                    MediaItem.ClippingConfiguration.Builder().build()
                } else {
                    PremiumChecker().check().fold(
                        onSuccess = { MediaItem.ClippingConfiguration.Builder().build() },
                        onFailure = {
                            MediaItem.ClippingConfiguration.Builder()
                                .setStartPositionMs(0L)
                                .setEndPositionMs(PlaybackLimits.freePreview.inWholeMilliseconds)
                                .build()
                        }
                    )
                }
                // Any URL containing "m3u8" anywhere goes to the HLS factory, which uses the same
                // limited call factory. Everything else goes to the shared default factory.
                val factory: MediaSource.Factory = if (url.contains("m3u8")) {
                    HlsMediaSource.Factory(OkHttpDataSource.Factory(callFactory))
                } else {
                    mediaSourceFactory
                }
                // A changed end position means the preview clip applies, so the user is told on
                // the main thread.
                if (clipping.endPositionMs != C.TIME_END_OF_SOURCE) {
                    runOnMainThread {
                        Toast.makeText(context, "Preview", Toast.LENGTH_LONG).show()
                    }
                }
                factory.createMediaSource(
                    MediaItem.Builder()
                        .setUri(url)
                        .setClippingConfiguration(clipping)
                        .build()
                )
            }
            .onSuccess { mediaSource ->
                // Resume only when more than five minutes remain
                val startPosition = media.progress
                    ?.takeIf { it.duration - it.position >= 5.minutes }
                    ?.let { it.position.inWholeMilliseconds.coerceAtLeast(0L) }
                // The job runs on the main thread with the source and a resume position, which is
                // null when the media should start from the default.
                @Suppress("UNCHECKED_CAST")
                onMainThread(MediaItemLoadJob(this@PlayerController, mediaSource, startPosition, null) as suspend CoroutineScope.() -> Unit)
            }
            .onFailure { error ->
                runOnMainThread {
                    // Wraps the failure, such as a failed resolve or source creation, so the
                    // scenes see it in the error flow.
                    playbackState.error.value = Exception(error)
                }
            }
            .mapCatching { }
    }

    override fun retryPlayback() {
        // Stops the player, which moves its state to idle.
        exoPlayer.stop()
    }

    override fun togglePlayPause() {
        // Decides on playWhenReady, not isPlaying, so a press while buffering pauses rather than
        // starting again.
        val playWhenReady = exoPlayer.playWhenReady
        if (playWhenReady) {
            exoPlayer.pause()
        } else {
            exoPlayer.play()
        }
    }

    override fun release() {
        // A lifecycle past INITIALIZED is destroyed, which cancels its scope. An unstarted one has
        // its scope cancelled directly, so the polling loop and collectors end either way.
        if (lifecycle.currentState > Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        } else {
            lifecycleScope.cancel()
        }
        // Lifecycle teardown runs on every call, but the player is released only once.
        if (released) return

        released = true
        exoPlayer.stop()
        exoPlayer.release()
    }

    /** The player's state, under the name the scenes use. */
    val playerState: PlaybackState get() = playbackState

    /** The player's state, under the name the live TV scene uses. */
    val playback: PlaybackState get() = playbackState

    /** The player's state, under the name the live TV collectors use. */
    val state: PlaybackState get() = playbackState

    /** Whether the player is playing now. */
    val isPlayingFlow: StateFlow<Boolean> = playbackState.state
        .map { it == PlaybackState.State.Playing }
        .stateIn(lifecycleScope, SharingStarted.Eagerly, false)

    /** Shows the video on [view]. */
    fun attach(view: MyExoPlayerView) = setSurface(view)

    /** Shows the video on [view], as [attach]. */
    fun attachPlayerView(view: MyExoPlayerView) = setSurface(view)

    /** Takes the video off the view it was shown on. */
    fun detach() {
        // Unbinds the player so the view stops rendering it; the player itself keeps running.
        playerView?.player = null
        playerView = null
    }

    /** The scene came back: playback goes on. */
    fun onResume() {
        // Only sets the play flag. No media is prepared here.
        exoPlayer.playWhenReady = true
    }

    /** The scene is no longer visible: playback stops. */
    fun onStop() {
        // Stops without releasing, so the same player can take the next play() call.
        exoPlayer.stop()
    }

    /** Stops playback, keeping the player for the next media. */
    fun stop() {
        exoPlayer.stop()
    }

    /** Handles the remote's media keys; true when the key was used. */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are handled; the matching key-up is reported as unused.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> { togglePlayPause(); true }
            KeyEvent.KEYCODE_MEDIA_PLAY -> { exoPlayer.play(); true }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> { exoPlayer.pause(); true }
            KeyEvent.KEYCODE_MEDIA_STOP -> { exoPlayer.stop(); true }
            // Seek steps come from the fast-forward and rewind durations set on the builder.
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> { exoPlayer.seekForward(); true }
            KeyEvent.KEYCODE_MEDIA_REWIND -> { exoPlayer.seekBack(); true }
            else -> false
        }
    }

    /** What the tracks of the media playing are (null until they are known). */
    val mediaInfo: StateFlow<MetaData?> get() = metaData

    /** Whether audio passthrough is on in this player's settings (read by its renderers). */
    val audioPassthrough: Boolean get() = settings.audioPassthrough
}
