/*
 * Hosts a video-on-demand player screen. It creates a playback controller in onCreate, attaches it
 * to the player view whenever the layout is built, and stops and releases it in onDestroy. Each
 * lifecycle callback reports its transition to PlaybackCheckpoint, which is also asked to resume
 * the player. onLoad starts the main-thread jobs that read view-model state. onBindingCreated
 * chooses a content source from the route's content type, starts the first load once per view
 * model, and wires the click, slide and key handlers, some of which onBindingDestroyed clears
 * again.
 */
package fr.selleren.atv.scenes.vod_details

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import app.ui.BindingFragment
import app.ui.withMainContext
import app.di.InjectionHolder
import app.di.injection
import com.zalsavia.ipflix.mobile.PlaybackCheckpoint
import com.bumptech.glide.Glide
import app.websocket.stomp.Navigator as AppConfig
import app.prefs.AppConfig as DefaultAppConfig
import app.ui.binding.PlayerBaseBinding as FragmentVodPlayerBinding
import java.lang.reflect.Array as ReflectArray
import kotlin.reflect.KClass
import coil.imageLoader
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.type.generic
import app.player.PlayerController as PlaybackController
import catchup.player.InfoChipBinder as HorizontalItemPresenter
import app.cards.CheckableBinder as VerticalItemPresenter
import protect.strings.runtime.codec.lookup.support.StringDecoder
import app.tv.toast.PlaybackAction as VodPlayerRoute
import app.movie.ContentType
import app.data.ProfileStore as MovieSource
import app.data.LocalRepo as SeriesSource
import app.data.ContentSource2 as VodSource
import app.vod.details.VodPlayerBindingInflater
import app.vod.details.FocusModeCollector
import app.vod.details.BackPressHandler as VodPlayerBackCallback
import app.vod.details.PlayerControlClickListener as VodPlayerClickListener
import app.vod.details.FocusKeyListener as VodPlayerKeyInterceptor
import app.vod.details.PlayerViewModel as VodPlayerViewModel
import app.vod.details.PlayerSeekListener as VodSliderListener

class VodPlayerFragment : BindingFragment<FragmentVodPlayerBinding>(VodPlayerBindingInflater) {

    /**
     * Null before onCreate and after onDestroy, so every use goes through a safe call and does
     * nothing outside that window.
     */
    var playbackController: PlaybackController? = null

    /**
     * The viewModels() delegate keeps one instance across configuration changes, so loaded and
     * prefs on it outlive a rebuilt view.
     */
    val viewModel: VodPlayerViewModel by viewModels()
    /**
     * Resolved lazily from the Kodein container on first read. onBindingCreated casts it to
     * DefaultAppConfig, which throws ClassCastException if another type is bound.
     */
    val settings: AppConfig by InjectionHolder.injection.instance()

    init {
    }

    /**
     * Backs captionsGrid. Its bridge adapter gets a null selector, so the VerticalItemPresenter
     * given here draws every item.
     */
    @JvmField val verticalRowsAdapter = ArrayObjectAdapter(VerticalItemPresenter())
    /**
     * Backs infoGrid. It has no presenter of its own, so its bridge adapter supplies
     * HorizontalItemPresenter through a SinglePresenterSelector.
     */
    @JvmField val horizontalRowsAdapter = ArrayObjectAdapter()

    /**
     * Both start at Instant.DISTANT_PAST, so any real instant compares as later than them.
     */
    var currentState = Instant.DISTANT_PAST
    var previousState = Instant.DISTANT_PAST

    /**
     * One instance per fragment, registered again on every resume.
     */
    val backPressCallback = VodPlayerBackCallback(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Glide's and Coil's in-memory caches are both emptied on the application context before
        // playback begins. Coil's cache may be absent, hence the safe call.
        Glide.get(requireContext().applicationContext).clearMemory()

        val applicationContext = requireContext().applicationContext
        applicationContext.imageLoader.memoryCache?.clear()

        // Created here rather than with the view, so it survives view recreation and is attached
        // to each new player view in onBindingCreated.
        playbackController = PlaybackController(true)
    }

    override fun onDestroy() {
        // The destroy report comes before the controller is stopped, released and nulled, in that
        // order.
        PlaybackCheckpoint.destroy(this)

        playbackController?.stop()
        playbackController?.release()
        playbackController = null

        super.onDestroy()
    }

    override fun onPause() {
        PlaybackCheckpoint.suspend(this)

        // Lets the screen turn off while the fragment is paused.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Progress tracking pauses before super.onPause runs.
        playbackController?.let {
            it.progressTracker.pause()
            if (viewModel.existingChannel.value != null) {
                // the view model is read here without using the result
                viewModel
            }
        }

        super.onPause()
    }

    override fun onResume() {
        PlaybackCheckpoint.start(this)

        super.onResume()

        playbackController?.let {
            // onStart asks for the same resume, so a fresh start asks twice.
            PlaybackCheckpoint.resumePlayer(this, it.player)
        }

        // Removing first keeps the one callback from being registered twice. Passing this ties it
        // to the fragment's lifecycle.
        backPressCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onStart() {
        super.onStart()

        playbackController?.let {
            PlaybackCheckpoint.resumePlayer(this, it.player)
        }
    }

    override fun onStop() {
        super.onStop()

        playbackController?.also {
            // Reported only while a controller exists.
            PlaybackCheckpoint.pause(this)
        }
    }

    /**
     * All eleven jobs run on the main dispatcher inside the given scope and stop when that scope
     * is cancelled.
     */
    override suspend fun onLoad(scope: TaskScope) {
        // The lazy viewModels() delegate is read on the main thread. The result is then handed to
        // each job that needs it.
        val vm = withMainContext { viewModel }

        val dispatcher = Dispatchers.Main
        scope.launch(dispatcher, block = PlayerInitJob(this, null))
        scope.launch(dispatcher, block = MetadataCollectJob(this, vm, null))
        scope.launch(dispatcher, block = EpisodesCollectJob(this, vm, null))
        scope.launch(dispatcher, block = ProgressCollectJob(this, vm, null))
        scope.launch(dispatcher, block = TracksCollectJob(this, vm, null))
        scope.launch(dispatcher, block = FocusModeCollector(this, vm))
        scope.launch(dispatcher, block = FocusWatchJob(this, null))
        scope.launch(dispatcher, block = ControlsAutoHideJob(this, null))
        scope.launch(dispatcher, block = SliderCollectJob(this, vm, null))

        // mapLatest cancels the mapping for a channel as soon as a newer one arrives.
        // distinctUntilChanged passes on only results that differ from the previous one.
        val channelFlow = vm.currentChannel.mapLatest(ChannelStateMapper(null, this, 7)).distinctUntilChanged()
        scope.launch(dispatcher, block = ChannelFlowCollectJob(channelFlow, this, null))
        scope.launch(dispatcher, block = BackdropJob(this, null))
    }

    override fun onBindingCreated(binding: FragmentVodPlayerBinding) {
        val blackBackground = ColorDrawable(Color.BLACK)
        val layout = binding.interceptorLayout
        layout.background = blackBackground

        val vm = viewModel

        // The navigation arguments, as the player route
        val args = findNavController().currentBackStackEntry!!.toRoute<VodPlayerRoute>()
        // Guards the first load, so a rebuilt view reuses the state already loaded into the view
        // model.
        if (!vm.loaded) {
            // A source is picked only if none was kept. Movies and series resolve different
            // sources, both used as VodSource.
            if (vm.prefs == null) {
                val source = when (args.type) {
                    ContentType.Movies -> injection.direct
                        .instance<MovieSource>() as VodSource
                    ContentType.Series -> injection.direct
                        .instance<SeriesSource>() as VodSource
                    // Throws IllegalStateException, so this screen accepts only movies and series.
                    ContentType.Live -> error("")
                }
                vm.prefs = source
            }

            // Set before the launch, so a view rebuilt while loading does not start a second load.
            vm.loaded = true

            // Runs in viewModelScope, so the load continues even if this view is destroyed first.
            vm.viewModelScope.launch(Dispatchers.Main, block = InitialLoadJob(args, vm, null))
        }

        // Becomes 2 when showBufferingLoader is on and 0 otherwise, and is passed straight to
        // setShowBuffering.
        val bufferingMode = if ((settings as DefaultAppConfig).vodPlayer.showBufferingLoader) 2 else 0

        binding.playerView.setShowBuffering(bufferingMode)
        // Neither the grid nor its children can take focus, so D-pad movement skips it.
        binding.infoGrid.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adapter = ItemBridgeAdapter(horizontalRowsAdapter, SinglePresenterSelector(HorizontalItemPresenter()))
        }
        binding.captionsGrid.apply {
            adapter = ItemBridgeAdapter(verticalRowsAdapter, null)
        }

        playbackController?.attach(binding.playerView)

        // One listener class serves all five controls. The index, 0 to 4 across these buttons,
        // tells it which control was pressed.
        binding.subtitlesButton.setOnClickListener(VodPlayerClickListener(this, 0))
        binding.aspectRatioButton.setOnClickListener(VodPlayerClickListener(this, 1))
        binding.audioButton.setOnClickListener(VodPlayerClickListener(this, 2))
        // The captions grid's unhandled keys and every key seen by the interceptor layout go to
        // the same interceptor class.
        binding.captionsGrid.setOnUnhandledKeyListener(VodPlayerKeyInterceptor(this))

        binding.slider.onSlide = VodSliderListener(this, 0)
        binding.slider.onClick = VodSliderListener(this, 1)

        binding.playPauseButton.setOnClickListener(VodPlayerClickListener(this, 3))
        binding.nextEpisodeButton.setOnClickListener(VodPlayerClickListener(this, 4))

        layout.dispatcherInterceptor = VodPlayerKeyInterceptor(this)
    }

    /**
     * Drops the interceptor and slider callbacks, which hold this fragment, when the view goes
     * away. The button click listeners stay set.
     */
    override fun onBindingDestroyed(binding: FragmentVodPlayerBinding) {
        binding.interceptorLayout.dispatcherInterceptor = null
        binding.slider.onClick = null
        binding.slider.onSlide = null
    }

    companion object {
        // Decoded string table used by the fragment
        private val strings: Array<String?>

        init {
            val encoded = arrayOf(
                "HAX-e6873a240c3ad4fd2e4dedf939f7aa8d",
                "HAX-1c99aa52f11d609f640f63385096bc69bb11a2ae5fa10201ddf1edb34ff2c50ca12a26e0f522eb33c4e9de6690a6941dd6ea5d67c9cfaff41ccab6bd5b8e41da",
                "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327",
                "HAX-f7a6cc07b6dafc2e22c00ccbc6519956",
                "HAX-1a6c5aeaff0fe1dacfc4dcefeeea3a556e991ef0de93c342df815a521a3d875c683b9d0ac8ef05e73a8cff25ab43711c",
                "HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13",
                "HAX-fb4384b07208b9fb9473d5f5b9621409", "HAX-0152b8e423b3126f12b1c9c00c4aef08",
                "HAX-edf5d3d1c3a55edb1b9a02bb80f14b6d", "HAX-1b11e58d566918ee5f47429863d9922b",
                "HAX-645be7095ad1c0b2f6d992fdd515b91c", "HAX-44bea72a89d88c780e5ed2a4ca4c0fa9",
                "HAX-75820045468828a8ec5a183c339bdc23", "HAX-08e9284688367fa22755a8efdbd86f98",
                "HAX-6e878bbb6caea0856e2df874e9fd50c0", "HAX-96aed412e5c0c9884823bad8c5ea24af",
                "HAX-e50009ec5cc94b09a77a4cfe8a313304", "HAX-eef1f2c27cd36218711e55b03c718c50",
                "HAX-cffc7291ebc92638d3bbb08e422b1004", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-c08e7d9deff14d32cae3869fedbb854f",
                "HAX-1c23c272a29b5b88a0cfd83f51044d2c79d3b6933c43d3968b2a4b46e11811b3",
                "HAX-7cf1c24a5842b021c0d2dbe39c4549a9"
            )
            // 23 slots, one per encoded entry. Each decode writes to its own index, so the order
            // of the calls does not change the result.
            val decoded = arrayOfNulls<String>(23)
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[13] = StringDecoder.decode(encoded[13])
            decoded[19] = StringDecoder.decode(encoded[19])
            decoded[18] = StringDecoder.decode(encoded[18])
            decoded[16] = StringDecoder.decode(encoded[16])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[17] = StringDecoder.decode(encoded[17])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[22] = StringDecoder.decode(encoded[22])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[21] = StringDecoder.decode(encoded[21])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[14] = StringDecoder.decode(encoded[14])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[12] = StringDecoder.decode(encoded[12])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[20] = StringDecoder.decode(encoded[20])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[15] = StringDecoder.decode(encoded[15])
            decoded[2] = StringDecoder.decode(encoded[2])
            strings = decoded
        }
    }
}
