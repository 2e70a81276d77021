package fr.selleren.atv.scenes.vod_details

import fr.selleren.atv.app.idleUntil
import fr.selleren.atv.app.press
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.toRoute
import app.data.LibraryEvents
import app.data.LocalRepo
import app.data.MovieSummary
import app.data.PlaylistProvider
import app.data.PlaylistState
import app.data.ProfileStore
import app.di.InjectionHolder
import app.home.HomeFragment
import app.movie.CatalogChange
import app.movie.ContentType
import app.movie.Description
import app.movie.Episode
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Movie
import app.movie.Mp4Format
import app.movie.NotLinked
import app.movie.Playback
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.movie.Series
import app.movie.Visual
import app.movie.VodName
import app.movie.XtreamData
import app.movie.parseInternalId
import app.tv.toast.PlaybackAction
import app.vod.details.VodDetailsFragment
import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity
import fr.selleren.atv.scenes.actor.ActorFragment
import fr.selleren.atv.scenes.vod.VodDialog
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.Stubs
import ui.ApiError

/** The VOD details screen (J17) and the VOD player (J18), opened through the TV activity's graph. */
@RunWith(RobolectricTestRunner::class)
class VodScreensTest {
    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass @JvmStatic
        fun start() {
            stubs = Stubs.start()
            System.setProperty("ipflix.backendUrl", stubs.cloud.baseUrl())
            System.setProperty("ipflix.tmdb.url", stubs.tmdbUrl())
            System.setProperty("ipflix.tmdb.images.url", stubs.tmdbUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = stubs.stop()
    }

    private fun account(id: String, user: String) = ProviderAccount(id, "Panel $id",
        XtreamData("${stubs.providerUrl()}?username=$user&password=${user.replace("user", "pass")}".toHttpUrl(),
            Instant.parse("2035-12-31T23:00:00Z"), TimeZone.of("Europe/Paris"), emptyList<Any>()),
        RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST), null, NotLinked, true)

    /** Movie 201 of the panel ("Harbour of Glass", TMDB 910001) in playlist [playlist], with its details. */
    private fun movie(playlist: String) = Movie(parseInternalId("$playlist#201"), parseInternalId("1#10"), 910001L,
        VodName("Harbour of Glass", null), FavoriteStatus(false, Instant.DISTANT_PAST), null, 99.minutes, 7.4, null,
        Visual(null, null, null), Description(null, null), Instant.DISTANT_PAST, listOf(Mp4Format()), null, true, false, null)

    /** The movie store, which Realm would be: movie 201 of playlist 1, the same title in playlist 2. */
    private class Store(val movie: Movie, val other: Movie) : ProfileStore by unsupported() {
        val changes = mutableListOf<CatalogChange>()
        override suspend fun loadItems(id: Identifier) = movie
        override suspend fun findById(id: Identifier): Any = movie
        override suspend fun map(account: ProviderAccount) = if (account.id == "2") listOf(other) else emptyList()
        override suspend fun indexById(items: List<MovieSummary>) = items
        override suspend fun getLastUpdate() = listOf(movie)
        override suspend fun saveMovieMeta(id: Identifier, change: CatalogChange): Movie = movie.also { changes += change }
        override suspend fun update(id: Identifier, change: CatalogChange): Any = saveMovieMeta(id, change)
    }

    /** The series store: "Tideline" (301), two seasons, its second episode watched last. */
    private class SeriesStore(val series: Series) : LocalRepo by unsupported() {
        override suspend fun getSeries(identifier: Identifier) = series
        override suspend fun findById(id: Identifier): Any = series
        override suspend fun getSeriesList(account: ProviderAccount) = emptyList<Series>()
        override suspend fun getSeriesByIds(summaries: List<MovieSummary>) = listOf(series).filter { s -> summaries.any { it.id == s.tmdbId } }
    }

    private fun episode(id: Int, season: Int, num: Int, title: String, watched: Playback?) = Episode(parseInternalId("1#$id"),
        parseInternalId("1#301"), null, Description(null, null), 45.minutes, num, season, Instant.DISTANT_PAST, title, null,
        listOf(Mp4Format()), watched)

    private val tideline = Series(parseInternalId("1#301"), true, parseInternalId("1#20"), 920001L, VodName("Tideline", null),
        null, null, null, null, null, Visual(null, null, null), Description(null, null), Instant.DISTANT_PAST, null, false,
        listOf(episode(3011, 1, 1, "High Water", null),
            episode(3012, 1, 2, "Undertow", Playback(Instant.parse("2025-01-01T20:00:00Z"), 10.minutes, 45.minutes)),
            episode(3021, 2, 1, "Spring Tide", null)))

    private lateinit var store: Store

    @Before
    fun storedLibrary() {
        val accounts = listOf(account("1", "user1"), account("2", "user2"))
        store = Store(movie("1"), movie("2"))
        val graph = InjectionHolder.kodein
        InjectionHolder.kodein = DI {
            extend(graph, allowOverride = true)
            bind<ProfileStore>(overrides = true) with instance(store)
            bind<LocalRepo>(overrides = true) with instance(SeriesStore(tideline))
            bind<PlaylistProvider>(overrides = true) with instance(object : PlaylistProvider {
                override suspend fun findById(id: String) = runCatching { accounts.first { it.id == id } }
            })
            bind<PlaylistState>(overrides = true) with instance(object : PlaylistState {
                override val latestState = AtomicReference(accounts)
                override val events = LibraryEvents()
            })
        }
    }

    private val screen by lazy { Robolectric.buildActivity(TvActivity::class.java).setup() }
    private val activity get() = screen.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    private fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun open(route: Any) {
        assertTrue(idleUntil { current() is HomeFragment })
        host.navController.navigate(route)
    }

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts() = views(current()?.view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun assertShown(vararg expected: String) =
        assertTrue(texts().toString(), idleUntil { current() is VodDetailsFragment && texts().containsAll(expected.toList()) })

    /**
     * J17: the movie's header, its actions (other source included) and its TMDB cast; the watchlist action stores it;
     * the other-sources action opens the VOD dialog on the source's title.
     */
    @Test
    @Config(qualifiers = "h2000dp") // the rows are 200 dp high (SimpleRowPresenter): all of them in view at once
    fun movieDetailsShowActionsAndCast() {
        open(ApiError(store.movie.identifier, ContentType.Movies))
        assertShown("Harbour of Glass", "Watch", "1 other sources", "Add to my watchlist", "Open in other app", "Actors",
            "Ada Lindqvist", "Recommendations", "The Copper Orchard")
        // Without a category (Realm is not read here), the provider line names no "null" category.
        assertTrue(views(current()?.view).filterIsInstance<TextView>().none { it.text.endsWith(" - null") })
        views(current()?.view).filterIsInstance<TextView>().first { it.text == "Add to my watchlist" }.performClick()
        assertTrue(idleUntil { store.changes.any { it is FavoriteStatus && it.favorite } })
        views(current()?.view).filterIsInstance<TextView>().first { it.text == "1 other sources" }.performClick()
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<VodDialog>().firstOrNull() }
        assertTrue(idleUntil { dialog()?.binding?.titleText?.text == "Harbour of Glass" })
        // The dialog's source cards (NameDescriptionDelegate); a click opens that source's details (ClickHandler)
        val cards = { views(dialog()?.binding?.gridView).filter { it.hasOnClickListeners() } }
        assertTrue(idleUntil { cards().size == 2 })
        cards()[1].performClick()
        assertTrue(idleUntil { host.navController.currentBackStackEntry?.toRoute<ApiError>()?.internalId == "2#201" })
    }

    /** The movies' history page: a long press on a watched movie removes it from the history (the first commit's SettingsSaver). */
    @Test
    fun historyPageLongPressRemovesAWatchedMovie() {
        open(app.tv.toast.SelectAction(app.settings.actions.PlaylistTarget.Root))
        assertTrue(idleUntil { current() is app.settings.SettingsFragment && current()?.view != null })
        val settings = current()!!
        settings.childFragmentManager.beginTransaction().replace(R.id.right, app.settings.actions.ContentKind.MOVIES(), null).commit()
        val row = { views(settings.view?.findViewById(R.id.right)).firstOrNull { (it as? TextView)?.text == "Harbour of Glass" } }
        assertTrue(idleUntil { row() != null })
        generateSequence(row()) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        assertTrue(idleUntil { app.movie.LoadingAction.Watched in store.changes })
    }

    /** J17: a series lists its episodes by season and resumes at the episode watched last. */
    @Test
    @Config(qualifiers = "h2000dp") // the rows are 200 dp high (SimpleRowPresenter): all of them in view at once
    fun seriesDetailsShowEpisodesBySeason() {
        open(ApiError(tideline.identifier, ContentType.Series))
        assertShown("Tideline", "Resume S1 E2", "Episodes", "Restart", "Season 1", "High Water", "Undertow", "Season 2",
            "Spring Tide")
    }

    /** J19: the actor page shows the TMDB profile, then her movies and series that the library holds. */
    @Test
    fun actorPageShowsProfileAndLibraryTitles() {
        open(ui.LiveLimitExceededAction(930001))
        assertTrue(idleUntil { current() is ActorFragment })
        assertTrue(texts().toString(), idleUntil { texts().containsAll(listOf("Ada Lindqvist", "Harbour of Glass", "Tideline")) })
        // A profile without a birthday shows too.
        host.navController.popBackStack()
        open(ui.LiveLimitExceededAction(930003))
        assertTrue(texts().toString(), idleUntil { texts().contains("Lea Okafor") })
    }

    /**
     * J18: the player plays the movie's provider URL; a seek moves it; its audio menu opens with its button
     * outlined; leaving the player saves the watch progress.
     */
    @Test
    fun playerPlaysTheMovieAndSavesProgress() {
        open(PlaybackAction(store.movie.identifier, ContentType.Movies, false))
        assertTrue(idleUntil { current() is VodPlayerFragment })
        val player = current() as VodPlayerFragment
        val exo = { player.playbackController!!.exoPlayer }
        assertTrue(idleUntil { exo().currentMediaItem != null })
        val url = exo().currentMediaItem!!.localConfiguration!!.uri.toString().toHttpUrl()
        assertEquals(stubs.providerUrl().toHttpUrl().port to "/movie/user1/pass1/201.mp4", url.port to url.encodedPath)
        val state = player.playbackController!!.playerState
        assertTrue(idleUntil { state.duration.value.isPositive() })
        // The slider seeks by steps of the duration that it shows; a key first brings back controls that have hidden
        val slider = player.binding!!.slider
        assertTrue(idleUntil { slider.totalDuration.isPositive() &&
            (slider.requestFocus() || !activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))) })
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(idleUntil { state.position.value.isPositive() })
        val binding = player.binding!!
        // Its chips (ShowEpisodeList) and the entries of its subtitle menu, "off" first (EpisodeCollector)
        assertTrue(idleUntil { player.horizontalRowsAdapter.size() == 1 && player.horizontalRowsAdapter.get(0) == "7.4" })
        binding.subtitlesButton.performClick()
        assertTrue(idleUntil { player.verticalRowsAdapter.size() > 0 })
        binding.audioButton.performClick()
        assertTrue(idleUntil { binding.captionsCard.visibility == View.VISIBLE && binding.cardTitleText.text == activity.getString(R.string.audio) })
        assertEquals(listOf(activity.getString(R.string.audio), "4", "0"),
            listOf(binding.cardTitleText.text, binding.audioButton.strokeWidth, binding.subtitlesButton.strokeWidth).map { it.toString() })
        screen.pause().stop()
        assertTrue(idleUntil { store.changes.any { it is Playback && it.position == state.position.value } })
    }
}

/** A [T] whose every member throws: the in-test stores override only what the screens call. */
private inline fun <reified T> unsupported(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
