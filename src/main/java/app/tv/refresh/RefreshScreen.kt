/*
 * Startup screen that, once loaded, runs a resume step on the main thread and starts two
 * background jobs. It then asks ChangeWatcher to resolve the activity's intent: on success it
 * opens the result, and on failure it navigates by the configured startup screen. Three state
 * flows each feed one view update, applied on the main context.
 */
package app.tv.refresh

import androidx.navigation.fragment.findNavController
import app.catalog.EpgRefreshLauncher
import app.epg.flow.ChangeWatcher
import app.epg.flow.LifecycleWatchLauncher
import app.movie.IdentifierFactory
import app.prefs.AppConfig
import app.tv.toast.LifecycleSyncStarter
import app.tv.toast.LoadingAction
import app.ui.BindingFragment
import app.ui.lifecycleScope as appLifecycleScope
import app.ui.withMainContext
import app.websocket.stomp.Navigator
import app.websocket.stomp.StartupScreen
import app.di.InjectionHolder
import app.ui.binding.ProgressTextBinding
import ui.FailAction
import ui.VpsStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class RefreshScreen : BindingFragment<ProgressTextBinding>(SplashBindingInflater) {
    private val isLoading = MutableStateFlow(false)
    private val message = MutableStateFlow("")
    private val counter = MutableStateFlow(0)

    /** Shows the migration progress (bar and text) while the V3 migration runs. */
    val isMigratingV3: MutableStateFlow<Boolean> get() = isLoading

    /** The migration message under the banner. */
    val migrationProgress: MutableStateFlow<String> get() = message

    /** The migration progress, 0 to 100. */
    val progressState: MutableStateFlow<Int> get() = counter

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        scope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                // The V3 migration (SplashResumeCoroutine: app.sync.InjectedMigrator does not
                // compile yet) waits for its legacy tables.
                // Launched in appLifecycleScope rather than the scope passed to onLoad.
                appLifecycleScope.launch(Dispatchers.Default) { LifecycleSyncStarter.start() }
                appLifecycleScope.launch(Dispatchers.Default) { LifecycleWatchLauncher().run() }
                // The now-playing guide cache, refreshed every five minutes while the app is resumed.
                appLifecycleScope.launch(Dispatchers.Default) { EpgRefreshLauncher().launch() }
                // When the fragment has no activity, a null intent is passed.
                val result = ChangeWatcher.watch(activity?.intent)
                result.onFailure {
                    // Fall back to the configured startup screen
                    val preferences: Navigator by InjectionHolder.injection.instance()
                    (preferences as AppConfig).apply {
                        // Any other startup screen leaves navigation unchanged, so this screen
                        // stays shown.
                        when (startupScreen) {
                            StartupScreen.Home -> findNavController().navigate(
                                LoadingAction
                            ) { popUpTo<VpsStatusResponse> { inclusive = true } }
                            StartupScreen.LiveTv -> findNavController().navigate(
                                FailAction(IdentifierFactory.EMPTY)
                            ) { popUpTo<VpsStatusResponse> { inclusive = true } }
                            else -> {}
                        }
                    }
                }
                result.onSuccess {
                    // The success value is handed to OpenItemCoroutine together with this
                    // fragment.
                    withMainContext { OpenItemCoroutine(it, this@RefreshScreen)() }
                }
            }
        }
        scope.launch(Dispatchers.Default) {
            // A StateFlow replays its current value, so the initial false is applied at once. Its
            // collect never returns, so this job runs until the scope is cancelled.
            isLoading.collect {
                withMainContext { ToggleVisibility(this@RefreshScreen, it, null).invokeSuspend(Unit) }
            }
        }
        scope.launch(Dispatchers.Default) {
            message.collect {
                // Only the latest message is delivered; rapid updates may be skipped.
                withMainContext { SetTitleText(this@RefreshScreen, it, null).invokeSuspend(Unit) }
            }
        }
        scope.launch(Dispatchers.Default) {
            counter.collect {
                // Starts from 0, and equal consecutive values are not re-emitted.
                withMainContext { SetProgress(this@RefreshScreen, it, null).invokeSuspend(Unit) }
            }
        }
    }
}
