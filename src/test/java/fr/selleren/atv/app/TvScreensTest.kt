/*
 * Opens the TV app's screens through TvActivity's navigation host, drives them by key events,
 * clicks and direct view-model writes, and after each step polls with idleUntil. activity is built
 * lazily on first use, and since JUnit makes a new instance per test, each test gets its own.
 * host, current() and pane() re-read the fragment managers on every call, so they follow
 * navigation. cards, buttons and rowCard walk view trees to find the MaterialCardViews, leading
 * buttons and grid rows that tests click. The TMDB and TMDB image addresses are pointed at the
 * Stubs server before any test runs.
 */
package fr.selleren.atv.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.InjectionHolder
import androidx.fragment.app.DialogFragment
import android.view.KeyEvent
import app.home.HomeFragment
import fr.selleren.atv.scenes.live.EmptyFragment
import app.livetv.pane.TopPaneFragment
import app.livetv2.LiveTvFragment2
import app.movie.IdentifierFactory
import fr.selleren.atv.scenes.live.LiveTvFragment
import app.movie.parseInternalId
import app.movie.Epg
import app.livetv3.LiveTvSceneFragment
import androidx.lifecycle.ViewModelProvider
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.datetime.Instant
import app.replay.EpgFragment
import com.google.android.material.card.MaterialCardView
import app.navigation.SettingsScreen
import app.prefs.AppConfig
import app.settings.SettingsFragment
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.InputItem
import app.ui.InputDialogFragment
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage
import org.robolectric.shadows.ShadowToast
import app.websocket.stomp.Navigator
import org.kodein.di.direct
import org.kodein.di.instance
import com.zalsavia.ipflix.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.Stubs
import java.util.concurrent.TimeUnit

/** The TV app's screens, opened through its navigation graph after the splash, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TvScreensTest {
    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass @JvmStatic
        fun start() {
            stubs = Stubs.start()
            System.setProperty("ipflix.tmdb.url", stubs.tmdbUrl())
            System.setProperty("ipflix.tmdb.images.url", stubs.tmdbUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = stubs.stop()
    }

    /**
     * Built on first access, so a test that never touches the activity starts no app.
     */
    private val activity by lazy { Robolectric.buildActivity(TvActivity::class.java).setup().get() }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    /**
     * The primary navigation fragment is the destination the nav host currently shows.
     */
    private fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Every route is navigated from HomeFragment, so this first waits for the splash to hand over
     * to it.
     */
    private fun openFromHome(route: Any) {
        assertTrue(idleUntil { current() is HomeFragment })
        host.navController.navigate(route)
    }

    /** Opens the settings from the home screen with [page] on its right side; returns the settings screen. */
    private fun openSettingsPage(page: androidx.fragment.app.Fragment): androidx.fragment.app.Fragment {
        openFromHome(app.tv.toast.SelectAction(app.settings.actions.PlaylistTarget.Root))
        assertTrue(idleUntil { current() is SettingsFragment && current()?.view != null })
        val settings = current()!!
        // Puts the given page in the settings screen's right container, as the settings menu
        // would, without going through its rows.
        settings.childFragmentManager.beginTransaction().replace(R.id.right, page, null).commit()
        return settings
    }

    /** J21: on the home-interface settings page, a row's button hides that home row and the choice is kept. */
    @Test
    fun homeInterfacePageHidesARow() {
        val settings = openSettingsPage(SettingsScreen.INTERFACE_HOME())
        // AppConfig is obtained through the Navigator binding and cast; the test reads the saved
        // row settings from it.
        val config = InjectionHolder.kodein.direct.instance<Navigator>() as AppConfig
        val first = config.homeRows.loadItems().first()
        assertTrue(first.enabled)
        assertTrue(idleUntil { buttons(settings.view!!.findViewById(R.id.right)).isNotEmpty() })
        buttons(settings.view!!.findViewById(R.id.right)).first().performClick()
        // The row is looked up again by its type, not by position, and must now be stored as
        // disabled.
        assertTrue(idleUntil { !config.homeRows.loadItems().first { it.type == first.type }.enabled })
    }

    /** The Home page's top bar: while its tabs hold the focus the bar shows and the playlist switch is lit. */
    @Test
    fun homeTopBarFollowsTheFocus() {
        // Both HomeFragment and its binding must be ready before the tabs view can take the focus.
        assertTrue(idleUntil { current() is HomeFragment && (current() as HomeFragment).binding != null })
        val home = current() as HomeFragment
        val bar = home.binding!!
        bar.tabsView.requestFocus()
        // Focus on the tabs must set both flags, and the playlist switch view must then be
        // activated.
        assertTrue(idleUntil { home.tabsVisible.value && home.menuOpen.value })
        assertTrue(idleUntil { bar.switchPlaylistView.isActivated })
    }

    /** J12: the live TV top pane opens with the focus on its tabs. */
    @Test
    fun topPaneOpensOnItsTabs() {
        // FailAction with the empty identifier opens LiveTvFragment, whose pane container starts
        // with EmptyFragment.
        openFromHome(ui.FailAction(IdentifierFactory.EMPTY))
        assertTrue(idleUntil { current() is LiveTvFragment && pane() is EmptyFragment })
        activity.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(idleUntil { pane() is TopPaneFragment })
        // Opening the pane is not enough: the focus must land inside its tabs view.
        assertTrue(idleUntil { (pane() as TopPaneFragment).binding?.tabsView?.hasFocus() == true })
    }

    /** J03: from the start (settings, add a playlist, Xtream), Submit with a password the panel refuses shows the login page's error. */
    @Test
    fun xtreamLoginShowsItsError() {
        openFromHome(app.tv.toast.SelectAction(app.settings.actions.PlaylistTarget.AddPlaylist))
        val right = { current()?.childFragmentManager?.findFragmentById(R.id.right) }
        // The Xtream choice is found as the first card whose texts contain "Xtream".
        val xtream = { cards(right()?.view).firstOrNull { "Xtream" in texts(it) } }
        assertTrue(idleUntil { xtream() != null })
        xtream()!!.performClick()
        val page = { right() as? XtreamCredentialsPage }
        // Waits until the page's adapter holds 5 items and at least 4 cards are laid out, so the
        // rows can be clicked.
        assertTrue(idleUntil { page()?.adapter?.size() == 5 && cards(page()!!.view).size >= 4 })
        // zip stops at the shorter list, so only the first three input rows are filled: the
        // provider URL, then "user1", then "wrong".
        val rows = page()!!.adapter.unmodifiableList<Any>().filterIsInstance<InputItem>().map { it.name }
        for ((row, text) in rows.zip(listOf(stubs.providerUrl(), "user1", "wrong"))) {
            assertTrue(idleUntil { rowCard(page()!!, row) != null })
            rowCard(page()!!, row)!!.performClick()
            // Each row opens its own input dialog, found by a tag that embeds the row's name.
            val dialog = { page()!!.childFragmentManager.findFragmentByTag("Input dialog for $row") as? InputDialogFragment }
            assertTrue(idleUntil { dialog()?.binding != null })
            dialog()!!.binding!!.inputField.setText(text)
            dialog()!!.binding!!.secondButton.performClick()
            // The next row is edited only after the dialog has closed and the page has finished
            // loading.
            assertTrue(idleUntil { dialog() == null && !page()!!.isLoading.value })
        }
        assertTrue(idleUntil { page()!!.password == "wrong" && !page()!!.isLoading.value })
        // Clears earlier toasts so the latest toast checked below comes from Submit.
        ShadowToast.reset()
        assertTrue(idleUntil { rowCard(page()!!, "Submit") != null })
        rowCard(page()!!, "Submit")!!.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("An error occurred") == true })
        // After the error the credentials page must still be shown.
        assertTrue(right() is XtreamCredentialsPage)
    }

    /** J12: on the live-interface settings page, a long press on a key binding removes it. */
    @Test
    fun liveInterfacePageRemovesAKeyBinding() {
        val settings = openSettingsPage(SettingsScreen.INTERFACE_LIVE_TV())
        val config = InjectionHolder.kodein.direct.instance<Navigator>() as AppConfig
        // A binding for the top pane must exist first, so its removal below is observable.
        assertTrue(config.zapping.getKeyBindings()[app.websocket.stomp.PaneType.TopPane] != null)
        // The row's name is the localized show_top_pane string, as the page labels it.
        val row = activity.getString(R.string.show_top_pane)
        val card = { (settings.childFragmentManager.findFragmentById(R.id.right) as? BaseGridPage)?.let { rowCard(it, row) } }
        assertTrue(idleUntil { card() != null })
        card()!!.performLongClick()
        // A long click must remove the top-pane binding from the saved key bindings.
        assertTrue(idleUntil { config.zapping.getKeyBindings()[app.websocket.stomp.PaneType.TopPane] == null })
    }

    /** The card of [page]'s row named [name], once the grid shows it (scrolled to it). */
    private fun rowCard(page: BaseGridPage, name: String): View? {
        // Matches the row by name whether it is an ActionItem or an InputItem; -1 when no row has
        // that name.
        val position = page.adapter.unmodifiableList<Any>().indexOfFirst { (it as? ActionItem)?.name == name || (it as? InputItem)?.name == name }
        val grid = page.binding?.gridView ?: return null
        if (position < 0) return null
        // Scrolling makes the grid bind the row's view holder; until it is laid out, the lookup
        // returns null, so callers poll with idleUntil.
        grid.scrollToPosition(position)
        return grid.findViewHolderForAdapterPosition(position)?.itemView?.let { cards(it).firstOrNull() }
    }

    /**
     * Collects views whose id is leadingButton and does not search inside a match.
     */
    private fun buttons(view: View?): List<View> = when {
        view == null -> emptyList()
        view.id == R.id.leadingButton -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J14: a channel's guide lists its days and "choose a date", which opens the replay time picker. */
    @Test
    fun channelGuideOpensTheTimePicker() {
        // Navigates to the guide of the channel parsed from this internal id.
        openFromHome(ui.AddPlaylistNavigation(parseInternalId("1#42")))
        assertTrue(idleUntil { current() is EpgFragment && cards(current()?.view?.findViewById(R.id.groups)).isNotEmpty() })
        val guide = current()!!
        // The last card of the groups list is clicked, and it must open the dialog tagged
        // "schedule".
        cards(guide.view!!.findViewById(R.id.groups)).last().performClick()
        assertTrue(idleUntil { guide.childFragmentManager.findFragmentByTag("schedule") is DialogFragment })
    }

    /**
     * A card is returned whole; the search does not descend into it, so nested cards are not
     * listed.
     */
    private fun cards(view: View?): List<View> = when (view) {
        is MaterialCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J12: on live TV, the key bound to the top pane opens it, and the one bound to the grid opens the channel grid. */
    @Test
    fun liveTvKeysOpenTheirPanes() {
        openFromHome(ui.FailAction(IdentifierFactory.EMPTY))
        assertTrue(idleUntil { current() is LiveTvFragment && pane() is EmptyFragment })
        activity.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(idleUntil { pane() is TopPaneFragment })
        // Back must close the top pane and return the container to EmptyFragment before the next
        // key.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { pane() is EmptyFragment })
        // DPAD_CENTER must open the channel grid, LiveTvFragment2.
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(idleUntil { pane() is LiveTvFragment2 })
    }

    /** J12: the bottom pane's slider steps to the programme before and after the chosen one. */
    @Test
    fun bottomPaneSliderStepsThroughThePrograms() {
        openFromHome(ui.FailAction(IdentifierFactory.EMPTY))
        assertTrue(idleUntil { current() is LiveTvFragment && pane() is EmptyFragment })
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(idleUntil { pane() is LiveTvSceneFragment && pane()?.view != null })
        // The seek holder belongs to the activity-scoped LiveTvViewModel, which the bottom pane
        // reads.
        val selection = ViewModelProvider(activity)[LiveTvViewModel::class.java].seekHolder
        // Three one-hour programmes: Programme 0 runs from 0 to 3600 s, Programme 1 from 3600 to
        // 7200 s, and Programme 2 from 7200 to 10800 s.
        selection.eventList.value = (0..2).map { Epg("Programme $it", null, null, Instant.fromEpochSeconds(3600L * it), Instant.fromEpochSeconds(3600L * it + 3600)) }
        // Starting from index 1, onPrevious must go to 0, and two calls of onNext then reach 2.
        selection.currentlySelectedItemIndex.value = 1
        val slider = (pane() as LiveTvSceneFragment).binding!!.slider
        slider.onPrevious!!()
        assertEquals(0, selection.currentlySelectedItemIndex.value)
        slider.onNext!!()
        slider.onNext!!()
        assertEquals(2, selection.currentlySelectedItemIndex.value)
    }

    /**
     * The pane is whatever fragment fills the current screen's container.
     */
    private fun pane(): Fragment? = current()?.childFragmentManager?.findFragmentById(R.id.container)
}
