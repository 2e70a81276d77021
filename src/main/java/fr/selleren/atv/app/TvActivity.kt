package fr.selleren.atv.app

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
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
import entries.EntryKeyOrDefault
import errors.ErrorState
import fr.selleren.atv.scenes.actor.ActorFragment
import fr.selleren.atv.scenes.auth.AuthScreenFragment
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.atv.scenes.vod.VodDialog as VodDialogScene
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import hooks.PlatformHooks
import injection.InjectionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.type.generic
import app.replay.EpgFragment
import routing.routeOf
import rows.MovieRowData
import scan.MongoPropertyScan
import scenes.DefaultAction
import ui.AddPlaylistNavigation
import ui.ApiError
import ui.FailAction
import ui.LiveLimitExceededAction
import ui.PlayBatchAction
import ui.ResultCollectorAction
import ui.ScreenAction
import ui.ServiceType
import ui.SetupAction
import ui.ShowDirectoryPicker
import ui.TextAction
import ui.TrackThumbnail
import ui.UploadNameContinuation
import ui.VpsStatusResponse
import ui.WorkspaceListActivity
import app.ui.ViewHelpers

class TvActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val kodein = InjectionHolder.kodein
        val platformHooks = kodein.direct.Instance(generic<PlatformHooks>(), null)
        platformHooks.attach(this)

        val navHostFragment1 = ViewHelpers.requireViewById<FragmentContainerView>(this, R.id.nav_host)

        val navHostFragment2 = navHostFragment1.getFragment<NavHostFragment>()
        val navController = navHostFragment2.navController

        val startRoute = routeOf(VpsStatusResponse::class)
        val navigatorProvider = navController.navigatorProvider

        val navGraphBuilder = NavGraphBuilder(navigatorProvider, startRoute, null)

        val serviceTypeDelegate5 = routeOf(VpsStatusResponse::class)
        val navigators = navGraphBuilder.provider
        val navigatorHolder5 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder5, serviceTypeDelegate5, ErrorState::class))

        val serviceTypeDelegate6 = routeOf(TrackThumbnail::class)
        val navigatorHolder6 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder6, serviceTypeDelegate6, MovieRowData::class))

        val serviceTypeDelegate8 = routeOf(ApiError::class)
        val navigatorHolder8 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder8, serviceTypeDelegate8, MongoPropertyScan::class))

        val serviceTypeDelegate9 = routeOf(WorkspaceListActivity::class)
        val navigatorHolder9 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder9, serviceTypeDelegate9, EntryKeyOrDefault::class))

        val serviceTypeDelegate7 = routeOf(TextAction::class)
        val navigatorHolder7 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder7, serviceTypeDelegate7, DefaultAction::class))

        val serviceTypeDelegate11 = routeOf(ResultCollectorAction::class)
        val navigatorHolder11 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder11, serviceTypeDelegate11, VodPlayerFragment::class))

        val serviceTypeDelegate12 = routeOf(FailAction::class)
        val navigatorHolder12 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder12, serviceTypeDelegate12, LiveTvFragment::class))

        val serviceTypeDelegate13 = routeOf(LiveLimitExceededAction::class)
        val navigatorHolder13 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder13, serviceTypeDelegate13, ActorFragment::class))

        val serviceTypeDelegate14 = routeOf(AddPlaylistNavigation::class)
        val navigatorHolder14 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder14, serviceTypeDelegate14, EpgFragment::class))

        val serviceTypeDelegate15 = routeOf(PlayBatchAction::class)
        val navigatorHolder15 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder15, serviceTypeDelegate15, AuthScreenFragment::class))

        val serviceTypeDelegate16 = routeOf(ShowDirectoryPicker::class)
        val navigatorHolder16 = navigators.getNavigator(FragmentNavigator::class.java)
        navGraphBuilder.destination(FragmentNavigatorDestinationBuilder(navigatorHolder16, serviceTypeDelegate16, CatchupPlayerFragment::class))

        // The VOD dialog is registered as a dialog destination
        val serviceTypeDelegate17 = routeOf(ScreenAction::class)
        val dialogNavigatorHolder = navigators.getNavigator(DialogFragmentNavigator::class.java)
        navGraphBuilder.destination(DialogFragmentNavigatorDestinationBuilder(dialogNavigatorHolder, serviceTypeDelegate17, VodDialogScene::class))

        val navGraph = navGraphBuilder.build()
        navController.setGraph(navGraph, null)

        lifecycleScope.launch(Dispatchers.Default, block = SetupAction(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        lifecycleScope.launch(Dispatchers.Default, block = UploadNameContinuation(intent, this))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if ((resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION) {
            TouchControls.observeScroll(this, ev)
            return super.dispatchTouchEvent(ev)
        }
        return true
    }

    init {
        lifecycleScope.launch(Dispatchers.Default, block = ServiceType(this))
    }
}
