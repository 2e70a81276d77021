/*
 * Plays a past programme of a TV channel full screen. It creates a PlayerController on creation,
 * wires the binding's buttons, slider, track grid and key interceptor to handler objects that call
 * back into this fragment, and releases the player on destroy. Shared state lives in
 * MutableStateFlows (replayState, selectedChannel, trackMenuType, isLoading), which the coroutines
 * launched in onLoad read and react to. onCreate starts the argument-loading job, onBindingCreated
 * attaches the player view, and onLoad launches one main-thread coroutine per concern.
 * selectReplay moves replayState to the next two-hour slot, and resetHideControlsTimer restarts
 * the delay that hides the controls.
 */
package fr.selleren.atv.scenes.catchup_player

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import catchup.player.CatchupBackCallback
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import catchup.player.CatchupStateCollectorJob
import catchup.player.ChaptersLoadCoroutine
import catchup.player.ClickHandler
import catchup.player.EpgLoadCoroutine
import catchup.player.FlowCollectCoroutine
import catchup.player.HideControlsDelayCoroutine
import catchup.player.ImageLoadCoroutine
import catchup.player.InfoUpdateCoroutine
import catchup.player.KeepScreenOnCoroutine
import catchup.player.KeyHandler
import catchup.player.LoadPlayerArgumentsJob
import catchup.player.VodPlayerBindingInflater
import catchup.player.NavigationUpdateCoroutine
import catchup.player.SeekCallback
import catchup.player.StreamLoadCoroutine
import catchup.player.SubtitleLoadCoroutine
import app.ui.BindingFragment
import app.di.InjectionHolder
import app.movie.Channel
import app.movie.Epg
import app.movie.Replay
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.websocket.stomp.Navigator
import catchup.player.trackMenuItems
import protect.strings.runtime.codec.lookup.support.StringDecoder
import org.kodein.di.instance
import com.bumptech.glide.Glide
import app.ui.binding.PlayerBaseBinding
import app.player.PlayerController
import app.vod.details.TrackMenuType
import app.cards.CheckableBinder
import catchup.player.InfoChipBinder as RatingBinder
import catchup.player.showControls

/**
 * The view binding is built by VodPlayerBindingInflater and reached through BindingFragment's
 * nullable binding property.
 */
class CatchupPlayerFragment : BindingFragment<PlayerBaseBinding>(
    VodPlayerBindingInflater
) {

    // ========================================================================
    // DI
    // ========================================================================
    val navigator: Navigator by InjectionHolder.injection.instance()

    // ========================================================================
    // Player
    // ========================================================================
    var playerController: PlayerController? = null

    // ========================================================================
    // UI components
    // ========================================================================
    val trackSelectorAdapter = ArrayObjectAdapter(CheckableBinder())
    /**
     * Starts empty; onBindingCreated shows its items in infoGrid through RatingBinder.
     */
    val infoAdapter = ArrayObjectAdapter()
    val isLoading = MutableStateFlow(false)
    /**
     * Holds the pending hide-controls delay so that resetHideControlsTimer can cancel it before
     * starting another; it stays null until onLoad runs.
     */
    var hideControlsJob: Job? = null

    // ========================================================================
    // State
    // ========================================================================
    val onBackPressedCallback = CatchupBackCallback(this)
    /**
     * Null until a programme is set; selectReplay returns false while it is null, and catchupState
     * exposes this same flow object.
     */
    val replayState = MutableStateFlow<Replay?>(null)
    /**
     * No channel is selected until some code assigns one.
     */
    val selectedChannel = MutableStateFlow<Channel?>(null)
    /**
     * Starts at None, meaning no track menu is chosen.
     */
    val trackMenuType = MutableStateFlow<TrackMenuType>(TrackMenuType.None)

    /** The programme being played, as the state jobs read it. */
    val catchupState: MutableStateFlow<Replay?> get() = replayState

    /** The player, as the state jobs name it. */
    val player: PlayerController? get() = playerController

    /** Shows a failure to start the programme over the video. */
    fun showError(icon: Int, title: String, message: String) {
        // Does nothing while the binding is absent; otherwise it shows the error view with the
        // title directly followed by the message.
        binding?.playerErrorText?.apply {
            visibility = android.view.View.VISIBLE
            text = title + message
        }
    }

    // ========================================================================
    // onCreate
    // ========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Glide's and Coil's memory caches are both emptied before the player is created, so
        // bitmaps from earlier screens are not kept in memory alongside playback.
        Glide.get(requireContext().applicationContext).clearMemory()

        // Vider le cache mémoire des images
        val applicationContext = requireContext().applicationContext
        // memoryCache can be null, in which case the safe call skips the clearing.
        applicationContext.imageLoader.memoryCache?.clear()

        // Initialiser le player
        playerController = PlayerController(true)

        // Launched after playerController is assigned, so the controller already exists when the
        // job starts; lifecycleScope cancels the job when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = LoadPlayerArgumentsJob(this, null))
    }

    // ========================================================================
    // Lifecycle
    // ========================================================================

    override fun onDestroy() {
        // The order is retryPlayback, then release, then null, so every later playerController?.
        // call in this class becomes a no-op.
        playerController?.retryPlayback()
        playerController?.release()
        playerController = null
        super.onDestroy()
    }

    override fun onPause() {
        // Lets the screen sleep again while the fragment is not in the foreground.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps one registration after repeated resumes; with this fragment
        // as owner, the dispatcher only enables the callback while it is started and drops it on
        // destroy.
        onBackPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, and onDestroy calls it again before release.
        playerController?.retryPlayback()
    }

    override fun onBindingCreated(binding: PlayerBaseBinding) {
        // Couleur de fond
        binding.interceptorLayout.background = ColorDrawable(0xFF000000.toInt())

        // Info grid
        binding.infoGrid.apply {
            // The info grid only displays chips; blocking focus on it and its children keeps D-pad
            // navigation from landing there.
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adapter = ItemBridgeAdapter(infoAdapter, SinglePresenterSelector(RatingBinder()))
        }

        // Track selector
        binding.captionsGrid.adapter = ItemBridgeAdapter(trackSelectorAdapter, null)

        // Player
        playerController?.attachPlayerView(binding.playerView)

        // Boutons
        binding.apply {
            // ClickHandler tells the buttons apart by integer code: 0 subtitles, 1 aspect ratio, 2
            // audio, 3 play/pause, 4 next episode.
            subtitlesButton.setOnClickListener(ClickHandler(this@CatchupPlayerFragment, 0))
            aspectRatioButton.setOnClickListener(ClickHandler(this@CatchupPlayerFragment, 1))
            audioButton.setOnClickListener(ClickHandler(this@CatchupPlayerFragment, 2))
        }

        // Track selector navigation
        binding.captionsGrid.setOnUnhandledKeyListener(KeyHandler(this))

        // Slider
        binding.slider.apply {
            // SeekCallback code 0 handles sliding and code 1 handles a click on the slider.
            onSlide = SeekCallback(this@CatchupPlayerFragment, 0)
            onClick = SeekCallback(this@CatchupPlayerFragment, 1)
        }

        // Bouton play/pause
        binding.playPauseButton.setOnClickListener(ClickHandler(this, 3))

        // Bouton next episode
        binding.nextEpisodeButton.setOnClickListener(ClickHandler(this, 4))

        // Key dispatcher
        binding.interceptorLayout.dispatcherInterceptor = KeyHandler(this)
    }

    override fun onBindingDestroyed(binding: PlayerBaseBinding) {
        // Drops the handlers that hold this fragment, so the destroyed view no longer calls into
        // it.
        binding.interceptorLayout.dispatcherInterceptor = null
        binding.slider.onClick = null
        binding.slider.onSlide = null
    }

    // ========================================================================
    // Observe flows
    // ========================================================================

    override suspend fun onLoad(scope: CoroutineScope) {
        // Each coroutine below runs in the given scope on the main thread, so all of them stop
        // when that scope is cancelled; hideControlsJob keeps a reference only to the
        // hide-controls one.
        super.onLoad(scope)

        // Images
        scope.launch(Dispatchers.Main, block = ImageLoadCoroutine(this, null))

        // Keep screen on
        scope.launch(Dispatchers.Main, block = KeepScreenOnCoroutine(this, null))

        // Update navigation
        scope.launch(Dispatchers.Main, block = NavigationUpdateCoroutine(this, null))

        // Info
        scope.launch(Dispatchers.Main, block = InfoUpdateCoroutine(this, null))

        // Streams
        scope.launch(Dispatchers.Main, block = StreamLoadCoroutine(this, null))

        // EPG
        scope.launch(Dispatchers.Main, block = EpgLoadCoroutine(this, null))

        // Chapters
        scope.launch(Dispatchers.Main, block = ChaptersLoadCoroutine(this, null))

        // Hide controls
        hideControlsJob = scope.launch(Dispatchers.Main, block = HideControlsDelayCoroutine(this, null))

        // Collects the programme state, which selectReplay updates through replayState.
        scope.launch(Dispatchers.Main, block = CatchupStateCollectorJob(this, null))

        // Track selections
        val trackSelections = trackMenuItems(this)
        // trackMenuItems builds a flow from this fragment, and FlowCollectCoroutine collects that
        // flow in the same scope.
        scope.launch(Dispatchers.Main, block = FlowCollectCoroutine(trackSelections, this, null))

        // Subtitles
        scope.launch(Dispatchers.Main, block = SubtitleLoadCoroutine(this, null))
    }

    // ========================================================================
    // Navigation
    // ========================================================================

    // Moves to the two-hour slot that follows the current programme, unless it starts in the future
    fun selectReplay(): Boolean {
        // Without a current programme there is nothing to advance from, so nothing changes.
        val replay = replayState.value ?: return false

        val now = Clock.System.now()
        val previousEpg = replay.epg
        // The new slot starts where the current programme ends and keeps its title, description
        // and visual.
        val startAt = previousEpg.end

        val updatedEpg = Epg(
            previousEpg.title,
            previousEpg.description,
            previousEpg.visual,
            startAt,
            startAt + 2.hours
        )

        // Example: the current programme ends at 20:00, giving a 20:00–22:00 slot. At 19:30 the
        // begin is after now, so the method returns false and the state is unchanged. At 21:00 the
        // slot is applied and the method returns true.
        return if (updatedEpg.begin.compareTo(now) > 0) {
            false
        } else {
            // A new Replay on the same channel emits on replayState, which the state jobs also
            // read through catchupState.
            replayState.value = Replay(replay.channel, updatedEpg)
            true
        }
    }

    // ========================================================================
    // Controls visibility
    // ========================================================================

    fun resetHideControlsTimer() {
        // Cancelling first leaves a single delay running. The new job uses lifecycleScope rather
        // than the onLoad scope, so it lives until the fragment is destroyed.
        hideControlsJob?.cancel()
        hideControlsJob = lifecycleScope.launch(Dispatchers.Main, block = HideControlsDelayCoroutine(this, null))
    }

    // ========================================================================
    // Strings decoder
    // ========================================================================

    private companion object {
        /**
         * Built once, when the companion object is first initialised, and visible only inside this
         * class.
         */
        private val strings = arrayOf(
            StringDecoder.decode("HAX-e6873a240c3ad4fd2e4dedf939f7aa8d"),
            StringDecoder.decode("HAX-1c99aa52f11d609f640f63385096bc69bb11a2ae5fa10201ddf1edb34ff2c50ca12a26e0f522eb33c4e9de6690a6941dd6ea5d67c9cfaff41ccab6bd5b8e41da"),
            StringDecoder.decode("HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327"),
            StringDecoder.decode("HAX-f7a6cc07b6dafc2e22c00ccbc6519956"),
            StringDecoder.decode("HAX-1a6c5aeaff0fe1dacfc4dcefeeea3a556e991ef0de93c342df815a521a3d875c683b9d0ac8ef05e73a8cff25ab43711c"),
            StringDecoder.decode("HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13"),
            StringDecoder.decode("HAX-7728f66575fe3771f543c791b68402e1020e9ae4138f6be60e8c81baa87a1db7"),
            StringDecoder.decode("HAX-dd10e422a686427e6246e74dc0b1a6c6ae19341d79743958d15fc28775947eb6"),
            StringDecoder.decode("HAX-e0ea76c3c8cc27a990c3a65cf0b89ddf"),
            StringDecoder.decode("HAX-0a03ed847e44582b8b7d9a1e085923a0"),
        )
    }
}
