/*
 * Builds the app's navigation graph in code and starts the activity's background work. onCreate
 * attaches the injected PlatformHooks to the activity and finds the NavHostFragment in the
 * nav_host container. It then registers one destination per route type, sets the graph and
 * launches coroutines for startup and for work-task status. Most routes lead to fragments given by
 * class-name strings, and one route opens a dialog fragment. New intents are handed to
 * openIntentContent off the main thread. On devices that are not televisions, touch events pass
 * through TouchControls before normal dispatch; on a television they are consumed.
 */
package fr.selleren.atv.app

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import com.zalsavia.ipflix.R
import com.zalsavia.ipflix.mobile.TouchControls
import app.home.HomeFragment
import app.tv.refresh.RefreshScreen
import app.access.PlatformHooks
import app.di.InjectionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.type.generic
import ui.AddPlaylistNavigation
import ui.ApiError
import ui.FailAction
import ui.LiveLimitExceededAction
import ui.PlayBatchAction
import app.tv.toast.PlaybackAction as ResultCollectorAction
import ui.ScreenAction
import app.tv.toast.waitForResumedCoroutine
import app.tv.toast.injectedStartupCoroutine
import app.tv.toast.openIntentContent
import app.tv.toast.CustomizeRoute
import app.tv.toast.observeWorkTasksCoroutine
import ui.ShowDirectoryPicker
import ui.TextAction
import app.tv.toast.LoadingAction as TrackThumbnail
import ui.VpsStatusResponse
import app.tv.toast.SelectAction as WorkspaceListActivity

class TvActivity : AppCompatActivity(R.layout.activity_tv) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val kodein = InjectionHolder.kodein
        // Resolved at once through the direct DI view with no tag, the null argument. attach
        // receives this activity before any navigation is set up.
        val platformHooks = kodein.direct.Instance(generic<PlatformHooks>(), null)
        platformHooks.attach(this)

        // requireViewById throws if the layout has no nav_host view, so activity_tv must contain
        // this container.
        val navHostFragment1 = ActivityCompat.requireViewById<FragmentContainerView>(this, R.id.nav_host)

        // getFragment returns the fragment held by the container view. It must be a
        // NavHostFragment, whose controller receives the graph below.
        val navHostFragment2 = navHostFragment1.getFragment<NavHostFragment>()
        val navController = navHostFragment2.navController

        // The start route is the same route registered for RefreshScreen below, so the graph opens
        // on that screen.
        val startRoute = routeOf(VpsStatusResponse::class)
        val navigatorProvider = navController.navigatorProvider

        // The same routeTypes map is passed here and to every destination builder, so route
        // arguments are mapped the same way throughout the graph.
        val navGraphBuilder = NavGraphBuilder(navigatorProvider, startRoute, null, routeTypes)

        val serviceTypeDelegate5 = routeOf(VpsStatusResponse::class)
        val navigators = navGraphBuilder.provider
        val navigatorHolder5 = navigators.getNavigator(FragmentNavigator::class.java)
        // Only this destination and the next give their fragment classes directly. The others pass
        // a fully qualified class name to namedFragment or namedDialog.
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder5, serviceTypeDelegate5, routeTypes, RefreshScreen::class))

        val serviceTypeDelegate6 = routeOf(TrackThumbnail::class)
        val navigatorHolder6 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder6, serviceTypeDelegate6, routeTypes, HomeFragment::class))

        val serviceTypeDelegate8 = routeOf(ApiError::class)
        val navigatorHolder8 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder8, serviceTypeDelegate8, "app.vod.details.VodDetailsFragment"))

        val serviceTypeDelegate9 = routeOf(WorkspaceListActivity::class)
        val navigatorHolder9 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder9, serviceTypeDelegate9, "app.settings.SettingsFragment"))

        val serviceTypeDelegate7 = routeOf(TextAction::class)
        val navigatorHolder7 = navigators.getNavigator(FragmentNavigator::class.java)
        // TextAction and the CustomizeRoute registered next both lead to the same
        // CustomizeFragment class name through one navigator, so that screen is reachable by
        // either route.
        navGraphBuilder.destination(namedFragment(navigatorHolder7, serviceTypeDelegate7, "app.scenes.CustomizeFragment"))
        // The customization screen with its playlist and content type (app.tv.toast.CustomizeRoute).
        navGraphBuilder.destination(namedFragment(navigatorHolder7, routeOf(CustomizeRoute::class), "app.scenes.CustomizeFragment"))

        val serviceTypeDelegate11 = routeOf(ResultCollectorAction::class)
        val navigatorHolder11 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder11, serviceTypeDelegate11, "fr.selleren.atv.scenes.vod_details.VodPlayerFragment"))

        val serviceTypeDelegate12 = routeOf(FailAction::class)
        val navigatorHolder12 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder12, serviceTypeDelegate12, "fr.selleren.atv.scenes.live.LiveTvFragment"))

        val serviceTypeDelegate13 = routeOf(LiveLimitExceededAction::class)
        val navigatorHolder13 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder13, serviceTypeDelegate13, "fr.selleren.atv.scenes.actor.ActorFragment"))

        val serviceTypeDelegate14 = routeOf(AddPlaylistNavigation::class)
        val navigatorHolder14 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder14, serviceTypeDelegate14, "app.replay.EpgFragment"))

        val serviceTypeDelegate15 = routeOf(PlayBatchAction::class)
        val navigatorHolder15 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder15, serviceTypeDelegate15, "fr.selleren.atv.scenes.auth.AuthScreenFragment"))

        val serviceTypeDelegate16 = routeOf(ShowDirectoryPicker::class)
        val navigatorHolder16 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(namedFragment(navigatorHolder16, serviceTypeDelegate16, "fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment"))

        // The VOD dialog is registered as a dialog destination
        val serviceTypeDelegate17 = routeOf(ScreenAction::class)
        // Only the ScreenAction route uses DialogFragmentNavigator, which shows its fragment as a
        // dialog over the current screen rather than in place of it.
        val dialogNavigatorHolder = navigators.getNavigator(DialogFragmentNavigator::class.java)
        navGraphBuilder.destination(namedDialog(dialogNavigatorHolder, serviceTypeDelegate17, "fr.selleren.atv.scenes.vod.VodDialog"))

        // The graph is built only after every destination is added. setGraph with null start
        // arguments then shows the start route.
        val navGraph = navGraphBuilder.build()
        navController.setGraph(navGraph, null)

        // Both coroutines run on Dispatchers.Default inside lifecycleScope, so they are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) { injectedStartupCoroutine() }
        // The refresh workers' status toasts.
        lifecycleScope.launch(Dispatchers.Default) { observeWorkTasksCoroutine(this@TvActivity) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The platform signature allows a null intent, which is ignored. Any other intent is
        // opened in a coroutine together with this activity.
        if (intent == null) return
        lifecycleScope.launch(Dispatchers.Default) { openIntentContent(intent, this@TvActivity) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Masking uiMode with UI_MODE_TYPE_MASK keeps only the device-type bits, so night-mode
        // bits do not affect the comparison.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION) {
            TouchControls.observeScroll(this, ev)
            return super.dispatchTouchEvent(ev)
        }
        // On a television the event is reported as handled without calling super, so touch events
        // never reach the views.
        return true
    }

    /**
     * The init block runs when the activity object is constructed, ahead of onCreate. This
     * coroutine therefore starts before the navigation graph exists.
     */
    init {
        lifecycleScope.launch(Dispatchers.Default) { waitForResumedCoroutine(this@TvActivity) }
    }
}
