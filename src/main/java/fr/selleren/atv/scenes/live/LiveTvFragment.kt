/*
 * Hosts a live channel player: onCreate clears the in-memory image caches, onBindingCreated wires
 * the player view and key handling, and onBindingDestroyed undoes both. onLoad launches concurrent
 * main-thread coroutines in the given scope, which follow the activity-scoped view model, report
 * playback errors, drive the zapping card and show panes. Keys reach zapKey first, which asks the
 * view model to move one channel, and reach the player controller only when zapKey declines them.
 * The view model's seek-hold state links the steps: it is reset when the binding is created, and
 * the zapping card is shown or hidden from it.
 */
package fr.selleren.atv.scenes.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.zalsavia.ipflix.R
import android.widget.Toast
import com.bumptech.glide.Glide
import app.ui.BindingFragment
import app.ui.withMainContext as awaitOnMain
import app.livetv.ModelFragmentCollector
import app.livetv.FragmentInitJob
import app.livetv.FragmentRefreshCollector
import app.livetv.DelayedChannel
import app.livetv.ZappingCardHider
import app.livetv.ZappingCardUpdater
import app.ui.withMainContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.di.inject
import app.data.FreePremium
import app.data.NotPremium
import app.data.Displayable
import app.access.PremiumResolverImpl as PremiumRepository
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import app.prefs.AppConfig as Settings
import app.websocket.stomp.Navigator
import protect.strings.runtime.codec.lookup.support.StringDecoder
import ui.FailAction as LiveTvRoute
import coil.Coil.imageLoader
import app.ui.binding.PlayerLayoutBinding as LiveTvBinding
import app.player.PlayerController
import android.view.KeyEvent
import app.websocket.stomp.PaneType
import fr.selleren.atv.ui.views.KeyHandler

/**
 * The Live Tv scene shows the channels along with an embedded player.
 */
class LiveTvFragment : BindingFragment<LiveTvBinding>(::inflateLiveTv) {

    /**
     * The injected Navigator is cast to the settings type, so the first access throws if the bound
     * object has another type; being lazy, this happens on first use, such as in onBindingCreated.
     */
    private val settings by lazy { inject<Navigator>().value as Settings }
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    private val viewModel by activityViewModels<LiveTvViewModel>()

    /**
     * The controller is attached to the player view when the binding is created, detached when it
     * is destroyed, and resumed and stopped with the fragment.
     */
    @JvmField val playerHelper = PlayerController(false)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val appContext = requireActivity().applicationContext
        Glide.get(appContext).clearMemory()
        // Coil may have no memory cache, and then only Glide's cache is cleared.
        val memoryCache = imageLoader(appContext).memoryCache
        if (memoryCache != null) {
            memoryCache.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        playerHelper.onResume()
    }

    override fun onPause() {
        // The keep-screen-on flag is cleared before the pause is handled, so the screen can sleep
        // while the scene is paused.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onStop() {
        playerHelper.onStop()
        super.onStop()
    }

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        // The view model accessor is read on the main thread because this suspend function may run
        // on another thread.
        val model = awaitOnMain { viewModel }
        // Every job runs in the given scope, so cancelling that scope ends them all; they run
        // concurrently, and the order of launching does not order their work.
        coroutineScope.launch(Dispatchers.Main, block = ModelFragmentCollector(model, this@LiveTvFragment))
        coroutineScope.launch(Dispatchers.Main, block = FragmentInitJob(this@LiveTvFragment))
        coroutineScope.launch(Dispatchers.Main) {
            // The refresh collector is called with the launched coroutine's own scope as its
            // receiver.
            FragmentRefreshCollector(this@LiveTvFragment)(this)
        }
        coroutineScope.launch(Dispatchers.Main) {
            reactivePlaybackErrors()
        }
        coroutineScope.launch(Dispatchers.Main) {
            reactiveZappingCard(model)
        }
        coroutineScope.launch(Dispatchers.Main) {
            showPanes(model)
        }
    }

    override fun onBindingCreated(binding: LiveTvBinding) {
        with(binding.rootLayout) {
            // The || stops early, so a key that zapKey uses never reaches the player.
            dispatcherInterceptor = KeyHandler { event -> zapKey(event) || playerHelper.dispatchKeyEvent(event) }
            background = ColorDrawable(Color.BLACK)
        }

        try {
            // Anything thrown while reading the route, resetting the seek state or selecting is
            // logged, and the player setup below still runs.
            val route = currentRoute<LiveTvRoute>()
            // The scene's model outlives the scene: what it played last must not start again.
            viewModel.seekHolder.seekHoldedState.value = null
            viewModel.select(route.channelId)
        } catch (e: Throwable) {
            Logger.error(throwable = e)
        }

        with(binding.playerView) {
            playerHelper.attach(this)

            // 2 shows the buffering indicator always, 0 never
            setShowBuffering(if (settings.livePlayer.showBufferingLoader) 2 else 0)
        }
    }

    override fun onBindingDestroyed(binding: LiveTvBinding) {
        // Cleared so that the root layout keeps no key handler after the binding is gone.
        binding.rootLayout.dispatcherInterceptor = null
        playerHelper.detach()
    }

    /** Enter and exit animations used when the given destination is shown over the scene. */
    internal fun transitionAnimations(destination: KClass<*>?): Pair<Int, Int> {
        // The panes are named: their classes are not all in the build.
        val fadeOut = android.R.anim.fade_out
        // A null destination, a class without a qualified name and any unknown name all get
        // fade-out for both enter and exit; for example, the top pane slides in from the top and
        // out to the top.
        return when (destination?.qualifiedName) {
            null -> Pair(fadeOut, fadeOut)
            "app.livetv.pane.TopPaneFragment" -> Pair(R.anim.slide_in_from_top, R.anim.slide_out_to_top)
            "app.flow.LiveTvFragment2" -> Pair(R.anim.slide_in_from_left, R.anim.slide_out_to_left)
            "app.livetv3.LiveTvSceneFragment" -> Pair(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
            "app.livetv2.LiveTvFragment2" -> Pair(android.R.anim.fade_in, fadeOut)
            else -> Pair(fadeOut, fadeOut)
        }
    }

    internal suspend fun trackPlaying() {
        val playback = playerHelper.playback
        // The premium resolver is bound as Displayable
        val premium = inject<Displayable>().value as PremiumRepository
        val state = premium.getPurchaseStatus().getOrNull()
        val notPremium = state is NotPremium
        val freePremium = state is FreePremium
        Logger.log(
            StringDecoder.decode("HAX-fa4243e7db07325b1a81995a49f398832d13b627b618257caff8c66a426aedd7"),
            StringDecoder.decode("HAX-cf51485bc275867b797f9e0df0feaf83fa76133a0450db09628988db7377ad5a"),
        )
    }

    /** Tells of a failed playback: it is logged and shown. */
    internal fun showPlaybackError(result: Result<*>) {
        // A successful result shows nothing, and a fragment without a context shows nothing
        // either.
        val error = result.exceptionOrNull() ?: return
        val context = context ?: return
        // An exception without a message shows its simple class name, such as IOException.
        Toast.makeText(context, error.message ?: error.javaClass.simpleName, Toast.LENGTH_LONG).show()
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

    private suspend fun reactivePlaybackErrors() {
        // Null values are skipped; each non-null error is logged and then shown as a toast.
        playerHelper.playback.error.collect { error ->
            if (error != null) {
                Logger.error(throwable = error)
                showPlaybackError(Result.failure<Unit>(error))
            }
        }
    }

    /**
     * Shows the zapping card of each zapped channel. It stays until the zapped channel plays (the
     * zapping delay), or for the interface's auto-hide delay when that is longer.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun reactiveZappingCard(model: LiveTvViewModel) {
        // collectLatest cancels the previous block when a new state arrives, so zapping again
        // during the wait drops the pending hide and shows the new card.
        model.seekHolder.seekHoldedState.collectLatest { source ->
            val binding = binding ?: return@collectLatest
            // Only a DelayedChannel shows the card; any other value, including the null set when
            // the binding is created, updates the card with visible set to false.
            val visible = source is DelayedChannel
            withMainContext(ZappingCardUpdater(binding, visible, source, this@LiveTvFragment, null) as suspend CoroutineScope.() -> Unit)
            if (visible) {
                // The longer of the two delays wins: for example, 1500 and 4000 give a wait of
                // 4000.
                delay(maxOf(settings.zapping.zappingDelay, settings.zapping.autoHideDelay))
                withMainContext(ZappingCardHider(binding, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /** Zaps on the channel keys and on the keys bound to ChannelPlus / ChannelMinus; true when used. */
    private fun zapKey(event: KeyEvent): Boolean {
        // Only key-down events zap; every other action returns false and goes on to the player.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val bindings = settings.zapping.getKeyBindings()
        // A binding matches only when it is not a long press and has the event's key code; a
        // missing binding never matches.
        fun bound(type: PaneType) = bindings[type]?.let { !it.longPress && it.keyCode == event.keyCode } == true
        // ChannelPlus is checked first, so a key bound to both directions moves up.
        val step = when {
            event.keyCode == KeyEvent.KEYCODE_CHANNEL_UP || bound(PaneType.ChannelPlus) -> 1
            event.keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN || bound(PaneType.ChannelMinus) -> -1
            else -> return false
        }
        // true tells the interceptor the key was used.
        viewModel.zap(step, settings.zapping.zappingDelay)
        return true
    }
}
