package fr.selleren.atv.scenes.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.zalsavia.ipflix.R
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import app.ui.BindingFragment
import app.ui.awaitOnMain
import app.livetv2.OverlayFragment
import app.livetv3.BottomPaneFragment
import i2.inject
import app.flow.LeftPaneFragment
import app.data.FreePremium
import app.data.NotPremium
import app.data.PremiumRepository
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livetv.pane.TopPaneFragment
import mc.Logger
import mc.Settings
import protection.runtime.strings.codec.support.decoding.StringDecoder
import ua.LiveTvRoute
import ua.currentRoute
import v2.imageLoader
import app.ui.binding.LiveTvBinding
import app.player.PlayerController

/**
 * The Live Tv scene shows the channels along with an embedded player.
 */
class LiveTvFragment : BindingFragment<LiveTvBinding>(LiveTvBinding::inflate) {

    private val settings: Settings by inject()
    private val viewModel by viewModels<LiveTvViewModel>()

    private val playerHelper = PlayerController(false)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val appContext = requireActivity().applicationContext
        c_2.b(appContext).a()
        val memoryCache = imageLoader(appContext).memoryCache
        if (memoryCache != null) {
            memoryCache.primary.clear()
            memoryCache.secondary.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        playerHelper.onResume()
    }

    override fun onPause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onStop() {
        playerHelper.onStop()
        super.onStop()
    }

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        val model = awaitOnMain { viewModel }
        coroutineScope.launch(Dispatchers.Main) {
            reactiveChannels(model)
        }
        coroutineScope.launch(Dispatchers.Main) {
            reactiveFiltersAndGroups(model)
        }
        coroutineScope.launch(Dispatchers.Main) {
            trackPlaying()
        }
        coroutineScope.launch(Dispatchers.Main) {
            reactiveKeepScreenOn()
        }
        coroutineScope.launch(Dispatchers.Main) {
            reactivePanes()
        }
        coroutineScope.launch(Dispatchers.Main) {
            reactivePlayback(model)
        }
    }

    override fun onBindingCreated(binding: LiveTvBinding) {
        with(binding.container) {
            setDispatcherInterceptor { event -> playerHelper.dispatchKeyEvent(event) }
            background = ColorDrawable(Color.BLACK)
        }

        try {
            val route = currentRoute<LiveTvRoute>()
            viewModel.select(route.channel)
        } catch (e: Throwable) {
            e_2.B0(Logger, null, null, e, 3)
        }

        with(binding.player) {
            playerHelper.attach(this)

            // 2 shows the buffering indicator always, 0 never
            setShowBuffering(if (settings.playerBufferingIcons) 2 else 0)
        }
    }

    override fun onBindingDestroyed(binding: LiveTvBinding) {
        binding.container.setDispatcherInterceptor(null)
        playerHelper.detach()
    }

    /** Enter and exit animations used when the given destination is shown over the scene. */
    internal fun transitionAnimations(destination: KClass<*>?): Pair<Int, Int> {
        val fadeOut = android.R.anim.fade_out
        return when (destination) {
            null -> Pair(fadeOut, fadeOut)
            TopPaneFragment::class -> Pair(R.anim.slide_in_from_top, R.anim.slide_out_to_top)
            LeftPaneFragment::class -> Pair(R.anim.slide_in_from_left, R.anim.slide_out_to_left)
            BottomPaneFragment::class -> Pair(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
            OverlayFragment::class -> Pair(android.R.anim.fade_in, fadeOut)
            else -> Pair(fadeOut, fadeOut)
        }
    }

    internal suspend fun trackPlaying() {
        val settings: Settings by inject()
        val playback = playerHelper.playback
        val premium: PremiumRepository by inject()
        val state = premium.premiumState().getOrNull()
        val notPremium = state is NotPremium
        val freePremium = state == FreePremium
        Logger.log(
            StringDecoder.decode("HAX-fa4243e7db07325b1a81995a49f398832d13b627b618257caff8c66a426aedd7"),
            StringDecoder.decode("HAX-cf51485bc275867b797f9e0df0feaf83fa76133a0450db09628988db7377ad5a"),
        )
    }

    private suspend fun reactiveChannels(model: LiveTvViewModel) {
        model.channelPagingFlow.collectChannelsInto(binding.grid.adapter)
    }

    private suspend fun reactiveFiltersAndGroups(model: LiveTvViewModel) {
        model.filterStateFlow.collect { binding.topPane.filterControl.value = it }
    }

    private suspend fun reactiveKeepScreenOn() {
        playerHelper.isPlayingFlow.collect { playing ->
            if (playing) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    private suspend fun reactivePanes() {
        binding.panes.destinationFlow.collect { destination ->
            val (enter, exit) = transitionAnimations(destination)
            binding.panes.setCustomAnimations(enter, exit)
        }
    }

    private suspend fun reactivePlayback(model: LiveTvViewModel) {
        model.playingChannelFlow.collect { playerHelper.play(it) }
    }
}
