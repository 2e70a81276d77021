package app.livetv3

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.d0_2
import androidx.leanback.widget.d1_2
import app.cards.RatingBinder
import app.catalog.CategoryResolver
import app.di.injection
import app.focus.FocusHandler
import app.lambdas.MultiLambda
import app.resolve.ResolveMode
import app.scenes.LiveTvStepper
import app.ui.BindingFragment
import app.ui.RepeatKeyFilterListener
import app.ui.binding.PlayerOverlayBaseBinding
import app.ui.withMainContext
import app.ui2.ClickHandler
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
    private val rowsAdapter = androidx.leanback.widget.b_2()
    private val focusListener = FocusHandler(this, 2)
    private val backPressedCallback = androidx.fragment.app.k0_2(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        binding?.afterLogoImage?.post(androidx.activity.b_2(this, 28))
        super.onResume()
        val focusListener = this.focusListener
        binding?.afterLogoImage?.let { view ->
            view.onFocusChangeListener = focusListener
            val keyHandler = LiveTvKeyHandler(this, 1)
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            val lastKey = kotlin.jvm.internal.x_2()
            view.setOnKeyListener(RepeatKeyFilterListener(keyHandler, lastKey))
        }
        focusListener.onFocusChange(null, false)
    }

    override fun onPause() {
        super.onPause()
        binding?.afterLogoImage?.onFocusChangeListener = null
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        val player = (parentFragment as? LiveTvFragment)?.playerHelper
        val viewModel by withMainContext { activityViewModels<LiveTvViewModel>() }
        val formatter = DateTimeFormatter.ofPattern("HH:mm")

        scope.launch(Dispatchers.Default) {
            viewModel.seekHolder.c.collectLatest { header ->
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
            val previous = combine(holder.e, holder.b) { entry, time -> entry to time }
            val next = combine(holder.f, holder.b) { entry, time -> entry to time }
            combine(viewModel.seekHolder.a, previous, next) { selection, before, after ->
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
            val dateFormatter = DateTimeFormatter.ofPattern("EEE dd MMMM")
            viewModel.seekHolder.g.collectLatest { epg ->
                withMainContext {
                    applyScreenModel(this@LiveTvSceneFragment, epg, formatter, dateFormatter)
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            val categoryResolver: CategoryResolver by injection.di.instance()
            viewModel.seekHolder.a.collectLatest { selection ->
                val channel = selection?.item()?.channel
                // Only the channel's first category tag is resolved.
                val category = if (channel == null) {
                    null
                } else {
                    categoryResolver.resolve(ze.r_2.X1(channel.categoryTags), ResolveMode.LIVE).getOrNull()
                }
                withMainContext {
                    applyCategoryDetails(this@LiveTvSceneFragment, channel, category)
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            val items = player?.playerState?.stepperItems
            if (items != null) {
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

        scope.launch(Dispatchers.Default) {
            viewModel.seekHolder.d.collectLatest { lock ->
                withMainContext {
                    applyLockState(this@LiveTvSceneFragment, lock)
                }
            }
        }
    }

    override fun onBindingCreated(viewBinding: PlayerOverlayBaseBinding) {
        val viewModel = activityViewModels<LiveTvViewModel>()
        with(viewBinding.streamInfoCarousel) {
            isFocusableInTouchMode = false
            isFocusable = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            val rowsAdapter = this@LiveTvSceneFragment.rowsAdapter
            val presenter = RatingBinder()
            val presenterSelector = d1_2(presenter)
            adapter = d0_2(rowsAdapter, presenterSelector)
        }

        with(viewBinding.slider) {
            onPrevious = LiveTvStepper(viewModel, 1)
            onNext = LiveTvStepper(viewModel, 2)
            onSlide = MultiLambda(5, viewBinding, viewModel)
            onClick = MultiLambda(6, viewModel, this@LiveTvSceneFragment)
        }

        val audioClickListener = ClickListener(this, 0)
        viewBinding.audioButton.run {
            audioClickListener.let(::setOnClickListener)
        }
        viewBinding.replayButton.run {
            setOnClickListener(ClickListener(this@LiveTvSceneFragment, 1))
        }
        val seekBarClickHandler = ClickHandler(viewModel, 7)
        viewBinding.bottomSeekBar.run {
            seekBarClickHandler.let(::setOnClickListener)
        }
        viewBinding.leftToggle.run {
            setOnClickListener(ClickListener(this@LiveTvSceneFragment, 2))
        }
    }

    override fun onBindingDestroyed(viewBinding: PlayerOverlayBaseBinding) {
        viewBinding.slider.run {
            onPrevious = null
            onNext = null
            onSlide = null
            onClick = null
        }
    }
}
