/*
 * Startup screen that, once loaded, runs a resume step on the main thread and starts two
 * background jobs. It then asks ChangeWatcher to resolve the activity's intent: on success it
 * opens the result, and on failure it navigates by the configured startup screen. Three state
 * flows each feed one view update, applied on the main context.
 */
package app.tv.refresh

import androidx.navigation.fragment.findNavController
import app.epg.flow.ChangeWatcher
import app.epg.flow.LifecycleWatchLauncher
import app.home.MultiActionLambda
import app.movie.IdentifierFactory
import app.prefs.AppConfig
import app.tv.toast.ErrorAction
import app.tv.toast.LifecycleSyncStarter
import app.tv.toast.LoadingAction
import app.ui.BindingFragment
import app.ui.appLifecycleScope
import app.ui.withMainContext
import app.websocket.stomp.Navigator
import app.websocket.stomp.StartupScreen
import injection.InjectionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class RefreshScreen : BindingFragment<ToastBinding>(ToastBindingInflater.instance) {
    private val isLoading = MutableStateFlow(false)
    private val message = MutableStateFlow("")
    private val counter = MutableStateFlow(0)

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        scope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                // coroutineScope suspends until the block and all its children finish, so the
                // launches and intent check below start only after it completes.
                coroutineScope(SplashResumeCoroutine(this@RefreshScreen))
                // Launched in appLifecycleScope rather than the scope passed to onLoad.
                appLifecycleScope.launch(Dispatchers.Default, block = LifecycleSyncStarter())
                appLifecycleScope.launch(Dispatchers.Default, block = LifecycleWatchLauncher())
                // When the fragment has no activity, a null intent is passed.
                val result = ChangeWatcher.watch(activity?.intent)
                result.onFailure {
                    // Fall back to the configured startup screen
                    val preferences: Navigator by InjectionHolder.injection.kodein().instance()
                    (preferences as AppConfig).apply {
                        // Any other startup screen leaves navigation unchanged, so this screen
                        // stays shown.
                        when (startupScreen) {
                            StartupScreen.Home -> findNavController().navigate(
                                LoadingAction.instance,
                                MultiActionLambda.HOME
                            )
                            StartupScreen.LiveTv -> findNavController().navigate(
                                ErrorAction(IdentifierFactory.instance.EMPTY),
                                MultiActionLambda.LIVE_TV
                            )
                            else -> {}
                        }
                    }
                }
                result.onSuccess {
                    // The success value is handed to OpenItemCoroutine together with this
                    // fragment.
                    withMainContext(OpenItemCoroutine(it, this@RefreshScreen))
                }
            }
        }
        scope.launch(Dispatchers.Default) {
            // A StateFlow replays its current value, so the initial false is applied at once. Its
            // collect never returns, so this job runs until the scope is cancelled.
            isLoading.collect {
                withMainContext(ToggleVisibility(this@RefreshScreen, it))
            }
        }
        scope.launch(Dispatchers.Default) {
            message.collect {
                // Only the latest message is delivered; rapid updates may be skipped.
                withMainContext(SetTitleText(this@RefreshScreen, it))
            }
        }
        scope.launch(Dispatchers.Default) {
            counter.collect {
                // Starts from 0, and equal consecutive values are not re-emitted.
                withMainContext(SetProgress(this@RefreshScreen, it))
            }
        }
    }
}
