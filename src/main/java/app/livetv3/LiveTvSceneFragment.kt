/*
 * Drives the live TV player overlay from the parent LiveTvFragment's player helper and the
 * activity-scoped LiveTvViewModel's seekHolder. onBindingCreated wires the stream-info grid, the
 * slider and the buttons, and onBindingDestroyed clears the slider callbacks again. onResume gives
 * the logo view focus and attaches focus and key handling, which onPause detaches. onLoad starts
 * one background coroutine per source flow. Each coroutine collects with collectLatest and hands
 * the newest value to an apply function on the main context.
 */
package app.livetv3

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.home.HeaderItemBinder
import app.catalog.CategoryRepository
import app.di.injection
import app.livetv4.PaneBackCallback
import app.movie.Identifier
import app.scenes.LiveTvStepper
import fr.selleren.atv.scenes.vod_details.getCategory
import androidx.leanback.widget.ArrayObjectAdapter
import app.ui.BindingFragment
import app.ui.RepeatKeyFilterListener
import app.ui.binding.PlayerOverlayBaseBinding
import app.ui.withMainContext
import android.view.KeyEvent
import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.atv.scenes.live.LiveTvViewModel
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.kodein.di.instance

class LiveTvSceneFragment : BindingFragment<PlayerOverlayBaseBinding>(BottomPaneInflater) {
    /**
     * Backs the stream-info grid through the ItemBridgeAdapter built in onBindingCreated, and is
     * internal so other code in the module can fill it.
     */
    internal val rowsAdapter = ArrayObjectAdapter()
    /**
     * Created once and reused: onResume attaches it and onPause detaches it, so it only reacts
     * while the fragment is resumed.
     */
    private val focusListener = FocusHandler(this, 2)
    private val backPressedCallback = PaneBackCallback(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        // The focus request is posted, so it runs on a later pass of the main looper, after this
        // onResume has returned.
        binding?.afterLogoImage?.post { binding?.afterLogoImage?.requestFocus() }
        super.onResume()
        val focusListener = this.focusListener
        binding?.afterLogoImage?.let { view ->
            view.onFocusChangeListener = focusListener
            val keyHandler = LiveTvKeyHandler(this, 1)
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // An empty holder (null) handed to the key filter, which receives it along with the
            // key handler.
            val lastKey = kotlin.jvm.internal.Ref.ObjectRef<KeyEvent?>()
            view.setOnKeyListener(RepeatKeyFilterListener(keyHandler, lastKey))
        }
        // Calls the listener once by hand, with no view and focus false, before any real focus
        // event arrives.
        focusListener.onFocusChange(null, false)
    }

    override fun onPause() {
        super.onPause()
        binding?.afterLogoImage?.onFocusChangeListener = null
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        // Read once at load time. It is null when the parent is not a LiveTvFragment or has no
        // helper, and then every player-based collector below returns without collecting.
        val player = (parentFragment as? LiveTvFragment)?.playerHelper
        // Built on the main context and scoped to the activity, so this fragment shares the view
        // model with the activity's other fragments.
        val viewModel by withMainContext { activityViewModels<LiveTvViewModel>() }
        // Renders 24-hour clock times such as 09:05 for applyScreenModel.
        val formatter = DateTimeFormatter.ofPattern("HH:mm")

        scope.launch(Dispatchers.Default) {
            // collectLatest cancels an apply still waiting for the main context when a newer
            // header arrives, so only the latest header is shown.
            viewModel.seekHolder.seekHoldedState.collectLatest { header ->
                withMainContext {
                    applyHeader(this@LiveTvSceneFragment, header)
                }
            }
        }

        // The player is looked up again here, when the coroutine runs.
        scope.launch(Dispatchers.Default) {
            val fragment = parentFragment as? LiveTvFragment ?: return@launch
            val controller = fragment.playerHelper ?: return@launch
            val holder = viewModel.seekHolder
            // Each pair re-emits when either the index or the event list changes, but only after
            // both have emitted once.
            val previous = combine(holder.currentlySelectedItemIndex, holder.eventList) { entry, time -> entry to time }
            val next = combine(holder.focusedItemIndex, holder.eventList) { entry, time -> entry to time }
            // Nothing is emitted until all three sources have a value. mapLatest cancels a
            // describe call still in progress when a newer state arrives.
            combine(viewModel.seekHolder.seekHoldedState, previous, next) { selection, before, after ->
                Triple(selection, before, after)
            }
                .mapLatest { state -> controller.describe(state) }
                .collectLatest { info ->
                    withMainContext {
                        applyPlaybackInfo(this@LiveTvSceneFragment, info)
                    }
                }
        }

        scope.launch(Dispatchers.Default) {
            // Formats the day and month names in the default locale.
            val dateFormatter = DateTimeFormatter.ofPattern("EEE dd MMMM")
            viewModel.seekHolder.selectedProgram.collectLatest { epg ->
                withMainContext {
                    applyScreenModel(this@LiveTvSceneFragment, epg, formatter, dateFormatter)
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            // Resolved lazily from the DI container on first use inside the collector.
            val categoryResolver: CategoryRepository by injection.di.instance()
            viewModel.seekHolder.seekHoldedState.collectLatest { selection ->
                val channel = selection?.channelWrapper?.channel
                // Only the channel's first category tag is resolved.
                val category = if (channel == null) {
                    null
                } else {
                    (channel.categories.firstOrNull() as? Identifier)?.let { categoryResolver.getCategory(it).getOrNull() }
                }
                withMainContext {
                    applyCategoryDetails(this@LiveTvSceneFragment, channel, category)
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            val items = player?.stepperItems
            if (items != null) {
                // filterNotNull drops null lists, so populateStepperItems only ever receives a
                // list.
                items.filterNotNull().collectLatest { list ->
                    withMainContext {
                        populateStepperItems(this@LiveTvSceneFragment, list)
                    }
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            val errors = player?.playerState?.error
            if (errors != null) {
                errors.collectLatest { error ->
                    withMainContext {
                        showPlaybackError(this@LiveTvSceneFragment, error)
                    }
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            val progress = player?.playerState?.progress
            if (progress != null) {
                progress.collectLatest { value ->
                    withMainContext {
                        applyProgress(this@LiveTvSceneFragment, value)
                    }
                }
            }
        }

        // Returns at once when there is no player; otherwise each subtitleTracks value goes to
        // applyLockState.
        scope.launch(Dispatchers.Default) {
            (player ?: return@launch).playerState.subtitleTracks.collectLatest { lock ->
                withMainContext {
                    applyLockState(this@LiveTvSceneFragment, lock)
                }
            }
        }
    }

    override fun onBindingCreated(viewBinding: PlayerOverlayBaseBinding) {
        val viewModel = activityViewModels<LiveTvViewModel>()
        with(viewBinding.streamInfoGrid) {
            // The grid is made unfocusable and blocks its descendants, so D-pad focus never lands
            // on its rows and the grid only displays.
            isFocusableInTouchMode = false
            isFocusable = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            val rowsAdapter = this@LiveTvSceneFragment.rowsAdapter
            val presenter = HeaderItemBinder()
            val presenterSelector = SinglePresenterSelector(presenter)
            adapter = ItemBridgeAdapter(rowsAdapter, presenterSelector)
        }

        with(viewBinding.slider) {
            // A new LiveTvStepper is built and invoked on each press: 1 for previous, 2 for next.
            onPrevious = { LiveTvStepper(viewModel, 1)() }
            onNext = { LiveTvStepper(viewModel, 2)() }
            onSlide = SliderSlide(viewBinding, viewModel)
            onClick = SliderSeek(viewModel, this@LiveTvSceneFragment)
        }

        // The subtitles, audio and play/pause buttons share the ClickListener class with ids 0, 1
        // and 2.
        val audioClickListener = ClickListener(this, 0)
        viewBinding.subtitlesButton.run {
            audioClickListener.let(::setOnClickListener)
        }
        viewBinding.audioButton.run {
            setOnClickListener(ClickListener(this@LiveTvSceneFragment, 1))
        }
        // Here `this` is the fragment, not the button, because the call is outside the run block.
        val seekBarClickHandler = RestartClickListener(viewModel, this)
        viewBinding.restartButton.run {
            seekBarClickHandler.let(::setOnClickListener)
        }
        viewBinding.playPauseButton.run {
            setOnClickListener(ClickListener(this@LiveTvSceneFragment, 2))
        }
    }

    override fun onBindingDestroyed(viewBinding: PlayerOverlayBaseBinding) {
        // Nulls the callbacks so the slider no longer holds lambdas that capture the view model
        // and this fragment once the binding is gone.
        viewBinding.slider.run {
            onPrevious = null
            onNext = null
            onSlide = null
            onClick = null
        }
    }
}
