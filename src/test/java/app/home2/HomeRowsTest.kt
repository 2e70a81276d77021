/*
 * Opens the Home tab's RootFragment in a plain AppCompatActivity and checks its rows, their order
 * under the home-rows setting, and the header banner. The companion starts the Stubs servers and
 * points both TMDB URLs at stubs.tmdbUrl(). Before each test, storedLibrary extends the DI graph
 * so that the playlist state, the movie store and the series repo hand out one account, three
 * movies and one series. homeRows then polls the row adapter until the expected titles show with
 * cards, and cards turns each card into a comparable string.
 */
package app.home2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import app.data.LibraryEvents
import app.data.LocalRepo
import app.data.PlaylistState
import app.data.ProfileStore
import app.di.InjectionHolder
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Movie
import app.movie.NotLinked
import app.movie.Playback
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.movie.Series
import app.movie.VodName
import app.movie.Visual
import app.movie.XtreamData
import app.movie.parseInternalId
import app.prefs.AppConfig
import app.websocket.stomp.ListingEntry
import app.websocket.stomp.ListingType
import app.websocket.stomp.Navigator
import card.PendingCard
import card.RankedCard
import card.VerticalVod
import com.zalsavia.ipflix.R
import fr.selleren.atv.app.idleUntil
import fr.selleren.atv.app.texts
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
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
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.Stubs
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/** J09: the Home tab's rows, from the playlist's stored movies and series (which Realm would hand out) and TMDB's trending list. */
@RunWith(RobolectricTestRunner::class)
class HomeRowsTest {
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
     * This is built per test instance, after start has run, which is why it can read
     * stubs.providerUrl(). Its id "1" is the playlist of every internal id "1#..." below.
     */
    private val account = ProviderAccount(
        "1", "Panel",
        XtreamData("${stubs.providerUrl()}?username=user1&password=pass1".toHttpUrl(),
            Instant.parse("2035-12-31T23:00:00Z"), TimeZone.of("Europe/Paris"), emptyList<Any>()),
        RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST), null, NotLinked, true,
    )

    /**
     * Both the favourite time and the added time are id seconds after the epoch, so a higher id is
     * newer. The expected Recently added row lists 13, 12 and 11, then the series at 5 seconds. A
     * watched movie gets a playback of 30 of its 100 minutes.
     */
    private fun movie(id: Int, name: String, tmdbId: Long, favourite: Boolean = false, watched: Boolean = false) = Movie(
        parseInternalId("1#$id"), null, tmdbId, VodName(name, name), FavoriteStatus(favourite, Instant.fromEpochSeconds(id.toLong())),
        null, 100.minutes, null, null, Visual(null, null, null), null, Instant.fromEpochSeconds(id.toLong()), emptyList<Any>(),
        if (watched) Playback(Instant.fromEpochSeconds(0), 30.minutes, 100.minutes) else null, true, false, null,
    )

    private val movies = listOf(
        movie(11, "Harbour of Glass", 910001, favourite = true),
        movie(12, "The Copper Orchard", 910002, watched = true),
        movie(13, "Not Trending", 1),
    )
    /**
     * Its time of 5 seconds makes it the oldest entry of the expected Recently added row.
     */
    private val series = Series(parseInternalId("1#21"), true, null, 920001, VodName("Tideline", "Tideline"), null, null,
        null, null, null, Visual(null, null, null), null, Instant.fromEpochSeconds(5), null, false, emptyList<Any>())

    /** An implementation of [T] whose members not overridden are never called here. */
    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /** The stored playlist and its movies and series, as the Realm stores would hand them out. */
    @Before
    fun storedLibrary() {
        // This runs before each test. It extends the current graph and overrides only these three
        // bindings, so every other binding stays as it was.
        val graph = InjectionHolder.kodein
        InjectionHolder.kodein = DI {
            extend(graph, allowOverride = true)
            bind<PlaylistState>(overrides = true) with instance(object : PlaylistState {
                override val latestState = AtomicReference(listOf(account))
                override val events = LibraryEvents()
            })
            // Members that are not overridden go to unused(), whose proxy throws
            // UnsupportedOperationException naming the method. getLastUpdate gives only the movies
            // with a playback, which is the expected Resume watching row. findById throws
            // NoSuchElementException for an unknown id.
            bind<ProfileStore>(overrides = true) with instance(object : ProfileStore by unused() {
                override suspend fun map(account: ProviderAccount) = movies
                override suspend fun getLastUpdate() = movies.filter { it.playback != null }
                override suspend fun findById(id: Identifier) = movies.first { it.identifier == id }
            })
            bind<LocalRepo>(overrides = true) with instance(object : LocalRepo by unused() {
                override suspend fun getSeriesList(account: ProviderAccount) = listOf(series)
                override suspend fun listSeries() = emptyList<Series>()
            })
        }
    }

    /**
     * Reads the graph's Navigator binding as AppConfig, and fails with ClassCastException if the
     * bound instance is not one. The second test writes homeRows through it.
     */
    private val settings get() = InjectionHolder.kodein.direct.instance<Navigator>() as AppConfig

    private lateinit var home: RootFragment

    /** Opens the Home tab and waits until its rows are [titles]; the rows' card names, by row title. */
    private fun homeRows(vararg titles: String): Map<String, List<String>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = RootFragment()
        // commitNow adds the fragment synchronously, so its view and rowAdapter exist before
        // polling starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // associate keeps the adapter's order, so keys.toList() is the on-screen order of the
        // rows. If a title repeats, only its last row is kept.
        fun shown() = (0 until home.rowAdapter.size()).map { home.rowAdapter.get(it) as ListRow }
            .associate { it.headerItem.name to cards(it.adapter) }
        // The loop runs at most 300 rounds. Each round advances the main looper by 50 ms and
        // sleeps 20 ms of real time for work off the main thread, so it gives up after about 6 s
        // of sleep. The result is returned even if the rows never matched, so the caller's
        // assertion shows the difference.
        for (i in 0 until 300) {
            if (shown().keys.toList() == titles.toList() && shown().values.none { it.isEmpty() }) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return shown()
    }

    private fun cards(adapter: ObjectAdapter) = (0 until adapter.size()).map {
        when (val card = adapter.get(it)) {
            is VerticalVod -> card.name
            is PendingCard -> card.name
            is RankedCard -> "#${card.index} ${card.name}"
            else -> card.toString()
        }
    }

    /** J09: trending movies and series (TMDB's order, those the playlist holds), resume watching, recently added, watchlist. */
    @Test
    fun homeTabShowsItsRows() {
        val rows = homeRows("Trending movies", "Trending series", "Resume watching", "Recently added", "My watchlist")
        assertEquals(mapOf(
            "Trending movies" to listOf("#1 Harbour of Glass", "#2 The Copper Orchard"),
            "Trending series" to listOf("#1 Tideline"),
            "Resume watching" to listOf("The Copper Orchard"),
            "Recently added" to listOf("Not Trending", "The Copper Orchard", "Harbour of Glass", "Tideline"),
            "My watchlist" to listOf("Harbour of Glass"),
        ), rows)
    }

    /** J09: the home-rows setting orders the rows and leaves out those turned off. */
    @Test
    fun homeRowsFollowTheSetting() {
        // Only the entries marked true are kept, in the listed order: FavoriteVod gives My
        // watchlist and RecentlyAddedVod gives Recently added.
        settings.homeRows.saveItems(listOf(
            ListingEntry(true, ListingType.FavoriteVod),
            ListingEntry(false, ListingType.TrendingMovies),
            ListingEntry(false, ListingType.TrendingSeries),
            ListingEntry(true, ListingType.RecentlyAddedVod),
            ListingEntry(false, ListingType.PendingVod),
        ))
        assertEquals(listOf("My watchlist", "Recently added"), homeRows("My watchlist", "Recently added").keys.toList())
    }

    /** J09: the header banner shows the selected card, the first of the first row: its title and its runtime chip. */
    @Test
    fun headerBannerShowsTheSelectedCard() {
        homeRows("Trending movies", "Trending series", "Resume watching", "Recently added", "My watchlist")
        val header = home.requireView().findViewById<View>(R.id.header)
        // The banner shows the first card of the first row, Harbour of Glass. Its 100-minute
        // runtime reads as 1h40, and the wait lasts until that chip appears.
        idleUntil { "1h40" in texts(header) }
        val shown = texts(header)
        assertTrue("$shown", shown.containsAll(listOf("Harbour of Glass", "1h40")))
    }
}
