package fr.selleren.atv.scenes.live

import fr.selleren.atv.app.idleUntil
import fr.selleren.atv.app.press
import fr.selleren.atv.app.texts
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.toRoute
import androidx.lifecycle.ViewModelProvider
import app.data.*
import app.movie.*
import app.movie.XtreamData
import app.di.InjectionHolder
import app.home.HomeFragment
import app.home.ui.RootLiveTvScene
import app.sync2.RealmPagedList
import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.Stubs

/**
 * The Live tab (J10), the live TV player (J11), the group and channel menus (J13) and the Replay tab (J14). Realm cannot open
 * here, so the channel store is given through the app's own LocalSource, and the current playlist, a
 * channel by id and the stream URL through the app's interfaces bound over the Kodein graph.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass @JvmStatic fun start() { stubs = Stubs.start() }

        @AfterClass @JvmStatic fun stop() = stubs.stop()
    }

    private fun channel(id: Int, replay: Duration = 7.days) = Channel(parseInternalId("1#$id"), emptyList<Any>(), id, Instant.DISTANT_PAST,
        "Channel $id", replay, null, null, null, null, null, null, emptyList<Any>())

    /** The local channel store, which Realm would be: watched channels and the watchlist. */
    private class Store(var watched: List<Channel>, val favourites: List<Channel>) : LocalSource {
        var added = emptyList<Channel>()
        override suspend fun fetchRecentlyWatched() = watched
        override suspend fun getAllEpgSources() = favourites
        override suspend fun loadChannelList(account: ProviderAccount) = added
        override suspend fun loadItems(id: Identifier): Any = (watched + favourites).first { it.identifier == id }
        override suspend fun loadItemsPage(id: Identifier, page: Int): List<Any?> = emptyList()
        override suspend fun refresh(id: Identifier): Any = loadItems(id)
        override suspend fun resolve(account: ProviderAccount, filter: TrackFilter) = 0
        override suspend fun update(id: Identifier, change: CatalogChange): Any? {
            if (change == LoadingAction.Watched) watched = watched.filter { it.identifier != id }
            return null
        }
        override suspend fun save(item: Any?): Any? = item
        override suspend fun loadPagedList(id: Identifier): RealmPagedList<*> = error("paged")
    }

    private val store = Store(listOf(channel(101), channel(102), channel(103)), listOf(channel(201)))

    @Before
    fun bindStore() {
        val account = ProviderAccount("1", "Panel",
            XtreamData("${stubs.providerUrl()}?username=user1&password=pass1".toHttpUrl(),
                Instant.parse("2035-12-31T23:00:00Z"), TimeZone.of("Europe/Paris"), emptyList<Any>()),
            RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST), null, NotLinked, true)
        val graph = InjectionHolder.kodein
        InjectionHolder.kodein = DI {
            extend(graph, allowOverride = true)
            bind<ChannelEpgQueryDao>(overrides = true) with instance(ChannelEpgQueryDao(store, emptyMap()))
            bind<ChannelsSource>(overrides = true) with instance(object : ChannelsSource {
                override val store = MutableSharedFlow<ProviderAccount?>(1)
                override val latestState = flowOf(account)
            })
            bind<PlaylistState>(overrides = true) with instance(object : PlaylistState {
                override val latestState = AtomicReference(listOf(account))
                override val events = LibraryEvents()
            })
            bind<ChannelProvider>(overrides = true) with instance(object : ChannelProvider {
                override val fetcher = object : ChannelFetcher {
                    override suspend fun fetch(id: Identifier, mode: FetchMode) = runCatching { store.loadItems(id) as Channel }
                }
            })
            // The stream URL builder reads the playlist from Realm: the provider's HLS address instead.
            bind<ContentResolver>(overrides = true) with instance(object : ContentResolver {
                override fun fetch(item: MovieSource, completion: Continuation<*>): Any? =
                    Result.success("${stubs.providerUrl()}live/user1/pass1/${item.identifier.value}.m3u8".toHttpUrl())
                override fun resolve(source: ProviderData): Any? = null
            })
            bind<DetailsRepository>(overrides = true) with instance(object : DetailsRepository {
                override suspend fun deleteHistory(type: ContentType) = runCatching { if (type == ContentType.Live) store.watched = emptyList() }
                override suspend fun deletePlayback(contentKey: Identifier) = Result.success(Unit)
            })
        }
    }

    private val activity by lazy { Robolectric.buildActivity(TvActivity::class.java).setup().get() }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    private fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment
    private fun pane(): Fragment? = current()?.childFragmentManager?.findFragmentById(R.id.container)

    /** The view that handles clicks on the text [text] shown in [root]. */
    private fun card(root: View?, text: String): View? {
        fun find(view: View?): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view
    }


    /** The root screen with its Live tab page under the tabs, as the tab bar puts it there. */
    private fun liveTab(): RootLiveTvScene {
        assertTrue(idleUntil { (current() as? HomeFragment)?.view != null })
        current()!!.childFragmentManager.beginTransaction().replace(R.id.container, RootLiveTvScene::class.java, null).commit()
        assertTrue(idleUntil { card(pane()?.view, "Channel 201") != null })
        return pane() as RootLiveTvScene
    }

    /** The live-TV history page: a long press on a watched channel removes it from the history (the first commit's ChannelSettingsSaver). */
    @Test
    fun historyPageLongPressRemovesAWatchedChannel() {
        assertTrue(idleUntil { (current() as? HomeFragment)?.view != null })
        host.navController.navigate(app.tv.toast.SelectAction(app.settings.actions.PlaylistTarget.Root))
        assertTrue(idleUntil { current() is app.settings.SettingsFragment && current()?.view != null })
        val settings = current()!!
        settings.childFragmentManager.beginTransaction().replace(R.id.right, app.settings.actions.ContentKind.LIVE_TV(), null).commit()
        val page = { settings.view?.findViewById<View>(R.id.right) }
        assertTrue(idleUntil { card(page(), "Channel 102") != null })
        card(page(), "Channel 102")!!.performLongClick()
        assertTrue(idleUntil { card(page(), "Channel 102") == null })
        assertEquals(listOf("Channel 101", "Channel 103"), store.watched.map { it.name })
    }

    /** J10: the Live tab shows the watchlist row; its channel card opens live TV on that channel. */
    @Test
    fun liveTabCardOpensTheChannelInLiveTv() {
        val tab = liveTab()
        val shown = texts(tab.view)
        assertTrue(shown.toString(), activity.getString(R.string.my_watchlist) in shown)
        card(tab.view, "Channel 201")!!.performClick()
        assertTrue(idleUntil { current() is LiveTvFragment })
        assertEquals(ui.FailAction(channel(201).identifier), host.navController.currentBackStackEntry!!.toRoute<ui.FailAction>())
    }

    /** J10/J13: a long press on a card opens the channel's details: its name, play, guide and "My groups". */
    @Test
    fun longPressOpensTheChannelDetails() {
        val tab = liveTab()
        card(tab.view, "Channel 201")!!.performLongClick()
        val dialog = { tab.childFragmentManager.findFragmentByTag("Channel details") as? ChannelDetailsDialog }
        val shown = { texts(dialog()?.dialog?.window?.decorView) }
        assertTrue(shown().toString(), idleUntil { "Channel 201" in shown() && activity.getString(R.string.my_groups) in shown() })
        assertTrue(activity.getString(R.string.live_play) in shown())
    }

    /** J13: "My groups" in the channel's details opens the groups menu (ChannelDetailsAction), which offers a new group. */
    @Test
    fun myGroupsOpensTheGroupsMenu() {
        val tab = liveTab()
        card(tab.view, "Channel 201")!!.performLongClick()
        val dialog = { tab.childFragmentManager.findFragmentByTag("Channel details") as? ChannelDetailsDialog }
        val groups = activity.getString(R.string.my_groups)
        assertTrue(idleUntil { card(dialog()?.dialog?.window?.decorView, groups) != null })
        card(dialog()!!.dialog!!.window!!.decorView, groups)!!.performClick()
        val menu = { dialog()?.childFragmentManager?.findFragmentByTag("Groups") as? DialogFragment }
        val shown = { texts(menu()?.dialog?.window?.decorView) }
        assertTrue(shown().toString(), idleUntil { activity.getString(R.string.create_a_new_group) in shown() })
    }

    /** J14: the Replay tab lists the playlist's groups but "Recently added"; a group shows its channels that have replay. */
    @Test
    fun replayTabListsTheChannelsWithReplay() {
        store.watched = listOf(channel(101), channel(105, Duration.ZERO))
        store.added = listOf(channel(301))
        assertTrue(idleUntil { (current() as? HomeFragment)?.view != null })
        current()!!.childFragmentManager.beginTransaction().replace(R.id.container, ReplayFragment::class.java, null).commit()
        val watched = activity.getString(R.string.recently_watched)
        assertTrue(idleUntil { card(pane()?.view, watched) != null })
        assertTrue(activity.getString(R.string.recently_added) !in texts(pane()!!.view))
        card(pane()!!.view, watched)!!.performClick()
        assertTrue(idleUntil { card(pane()!!.view, "Channel 101") != null })
        assertTrue("Channel 105" !in texts(pane()!!.view))
    }

    /** J14: the group moved to in the Replay tab becomes the page's selected position, which its groups are set back to. */
    @Test
    fun replayTabKeepsTheChosenGroup() {
        assertTrue(idleUntil { (current() as? HomeFragment)?.view != null })
        current()!!.childFragmentManager.beginTransaction().replace(R.id.container, ReplayFragment::class.java, null).commit()
        val page = { pane() as? ReplayFragment }
        assertTrue(idleUntil { (page()?.binding?.groups?.adapter?.itemCount ?: 0) >= 2 && page()!!.selectedPosition.value == 0 })
        page()!!.binding!!.groups.selectedPosition = 1
        assertTrue(idleUntil { page()!!.selectedPosition.value == 1 && page()!!.binding!!.groups.selectedPosition == 1 })
    }

    /** Live TV with the pane of [key] open. */
    private fun liveTv(key: Int): Fragment {
        assertTrue(idleUntil { current() is HomeFragment })
        host.navController.navigate(ui.FailAction(IdentifierFactory.EMPTY))
        assertTrue(idleUntil { current() is LiveTvFragment && pane() is EmptyFragment })
        activity.press(key)
        assertTrue(idleUntil { pane() !is EmptyFragment && pane()?.view != null })
        return pane()!!
    }

    /** J11: a channel chosen in the channel grid plays (HLS; its refusal is reported); channel up zaps to the next one, shown on the zapping card. */
    @Test
    fun gridChannelPlaysAndChannelUpZaps() {
        val grid = liveTv(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(idleUntil { card(grid.view, "Channel 101") != null })
        card(grid.view, "Channel 101")!!.performClick()
        val live = current() as LiveTvFragment
        val playing = { live.playerHelper.exoPlayer.currentMediaItem?.localConfiguration?.uri?.lastPathSegment }
        assertTrue(idleUntil { playing() == "101.m3u8" })
        // Unsynced with a household, the stream is refused: the playback error is reported on screen.
        val error = { live.playerHelper.state.error.value?.message }
        assertTrue(idleUntil { error() != null && ShadowToast.getTextOfLatestToast()?.toString() == error() })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { pane() is EmptyFragment })
        activity.press(KeyEvent.KEYCODE_CHANNEL_UP)
        assertTrue(idleUntil { live.view!!.findViewById<TextView>(R.id.zappingEpgBegin)?.text == "Channel 102" })
        assertTrue(idleUntil { playing() == "102.m3u8" })
    }

    /** J10/J13: a long press on a channel grid card (ChannelDetailsLongClickListener) opens the channel's details. */
    @Test
    fun gridLongPressOpensTheChannelDetails() {
        val grid = liveTv(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(idleUntil { card(grid.view, "Channel 101") != null })
        card(grid.view, "Channel 101")!!.performLongClick()
        val dialog = { grid.childFragmentManager.findFragmentByTag("Channel details") as? ChannelDetailsDialog }
        val shown = { texts(dialog()?.dialog?.window?.decorView) }
        assertTrue(shown().toString(), idleUntil { "Channel 101" in shown() && activity.getString(R.string.my_groups) in shown() })
    }

    /**
     * J13: the explorer's menu of the "recently watched" group clears the watch history, and the group leaves
     * the scene's groups. The menu is opened with the explorer's group-click handler: the explorer's own jobs
     * stop here once its playlist chips fail to read Realm.
     */
    @Test
    fun groupMenuClearsTheWatchHistory() {
        val explorer = liveTv(KeyEvent.KEYCODE_DPAD_LEFT) as app.flow.LiveTvFragment2
        val model = ViewModelProvider(activity)[LiveTvViewModel::class.java]
        val watched = SystemGroup(SystemGroupKind.RecentlyWatched)
        assertTrue(idleUntil { watched in model.groupsState.value })
        app.flow.ChannelActionsBuilder(explorer, 0).invoke(watched)
        val menu = { explorer.childFragmentManager.findFragmentByTag("Channel group actions") as? DialogFragment }
        val clear = activity.getString(R.string.clear_history)
        assertTrue(idleUntil { card(menu()?.dialog?.window?.decorView, clear) != null })
        card(menu()!!.dialog!!.window!!.decorView, clear)!!.performClick()
        assertTrue(idleUntil { model.groupsState.value.isNotEmpty() && watched !in model.groupsState.value })
        assertEquals(emptyList<Channel>(), store.watched)
    }
}
