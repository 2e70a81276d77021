/*
 * Plays a past programme of channel 104 in the catch-up player inside a full TvActivity, and
 * checks the timeshift URL, the clipping, the title, the slider, the aspect-ratio menu and
 * play/pause. The companion starts the Stubs servers and points the backend URL at stubs.cloud.
 * storedPlaylist overrides the playlist provider and the channel provider, so the player finds the
 * panel's first account and always gets channel 104. Both tests wait until the navigation host
 * shows HomeFragment, then call openCatchup.
 */
package app.player

import androidx.navigation.fragment.NavHostFragment
import app.data.ChannelFetcher
import app.data.ChannelProvider
import app.data.FetchMode
import app.data.PlaylistProvider
import app.di.InjectionHolder
import app.media.resolveUrl
import app.movie.Channel
import app.movie.Epg
import app.movie.NotLinked
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.movie.Replay
import app.movie.XtreamData
import app.movie.parseInternalId
import app.common.PlaybackLimits
import app.home.HomeFragment
import app.movie.Identifier
import app.replay.openCatchup
import app.ui.binding.CaptionCardBinding
import app.vod.details.TrackMenuType
import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity
import fr.selleren.atv.app.idleUntil
import fr.selleren.atv.app.texts
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.common.player.ScaleMode
import androidx.leanback.widget.ItemBridgeAdapter
import app.rows.BoundViewHolder
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.Stubs
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/** Playing a past programme (J15) from the provider stand-in in the catch-up player. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass @JvmStatic
        fun start() {
            stubs = Stubs.start()
            System.setProperty("ipflix.backendUrl", stubs.cloud.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = stubs.stop()
    }

    /** The stored playlist and channel, which Realm would hand out: the panel's first account and its channel 104. */
    @Before
    fun storedPlaylist() {
        // This is playlist "1" with the panel's first user and the zone Europe/Paris. The start
        // time of the timeshift URL follows that zone.
        val account = ProviderAccount(
            "1", "Panel",
            XtreamData("${stubs.providerUrl()}?username=user1&password=pass1".toHttpUrl(),
                Instant.parse("2035-12-31T23:00:00Z"), TimeZone.of("Europe/Paris"), emptyList<Any>()),
            RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST), null, NotLinked, true,
        )
        val graph = InjectionHolder.kodein
        InjectionHolder.kodein = DI {
            extend(graph, allowOverride = true)
            bind<PlaylistProvider>(overrides = true) with instance(object : PlaylistProvider {
                // Only id "1" resolves. Any other id fails with NoSuchElementException carrying
                // that id.
                override suspend fun findById(id: String) =
                    if (id == account.id) Result.success(account) else Result.failure(NoSuchElementException(id))
            })
            bind<ChannelProvider>(overrides = true) with instance(object : ChannelProvider {
                override val fetcher = object : ChannelFetcher {
                    // Every id and every fetch mode give channel 104.
                    override suspend fun fetch(id: Identifier, mode: FetchMode) = Result.success(channel(104))
                }
            })
        }
    }

    /**
     * The stream number becomes both the internal id "1#stream" and the name, so channel(104) is
     * "Channel 104" of playlist 1.
     */
    private fun channel(stream: Int) = Channel(parseInternalId("1#$stream"), emptyList<Any>(), 1, Instant.DISTANT_PAST,
        "Channel $stream", 7.days, null, null, null, null, null, null, emptyList<Any>())

    /**
     * Sends a GET with a fresh OkHttpClient and returns only the status code. use closes the
     * response.
     */
    private fun served(url: HttpUrl) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code }

    /**
     * J15: a past programme opened from the guide plays in the catch-up player from the timeshift URL (start in the
     * account's zone), clipped to the free preview unpaid, under the programme's title; play/pause pauses it.
     */
    @Test
    fun pastProgrammePlaysFromTheTimeshiftUrl() {
        val begin = Clock.System.now() - 2.hours
        val epg = Epg("News", null, null, begin, begin + 1.hours)
        // The programme runs for one hour, starting two hours ago, so the test expects duration 60
        // and start as the begin time in Europe/Paris.
        val url = runBlocking { Replay(channel(104), epg).resolveUrl() }.getOrThrow()
        assertEquals("60", url.queryParameter("duration"))
        val local = java.time.Instant.ofEpochMilli(begin.toEpochMilliseconds()).atZone(ZoneId.of("Europe/Paris"))
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").format(local), url.queryParameter("start"))
        // A 200 shows that the server answers the timeshift URL the player is then expected to
        // play.
        assertEquals(200, served(url))
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        assertTrue(idleUntil { current() is HomeFragment })
        // The catch-up page opens from the primary fragment, which is HomeFragment after the wait.
        openCatchup(current()!!, channel(104).identifier, epg)
        val player = { (current() as? CatchupPlayerFragment)?.playerController?.exoPlayer }
        assertTrue(idleUntil { player()?.currentMediaItem != null })
        val item = player()!!.currentMediaItem!!
        // The media item is resolved from the same fixed epg and channel 104, so its URI must
        // equal the URL above. Its clip ends at the free preview length in milliseconds.
        assertEquals(url.toString(), item.localConfiguration!!.uri.toString())
        assertEquals(PlaybackLimits.freePreview.inWholeMilliseconds, item.clippingConfiguration.endPositionMs)
        assertTrue(idleUntil { texts(current()?.view).any { "News" in it } })
        // The slider's times (epgLoadCoroutine) and a track menu's button (ClickHandler).
        val page = { current() as? CatchupPlayerFragment }
        assertTrue(idleUntil { page()?.binding?.durationText?.text?.isNotEmpty() == true })
        page()!!.binding!!.aspectRatioButton.performClick()
        assertTrue(idleUntil { page()?.trackMenuType?.value == TrackMenuType.AspectRatio })
        // Play/pause pauses the stream while it still loads (not playing yet, but meant to).
        assertTrue(player()!!.playWhenReady && !player()!!.isPlaying)
        page()!!.binding!!.playPauseButton.performClick()
        assertFalse(player()!!.playWhenReady)
    }

    /** The catch-up player's aspect-ratio menu lists the modes on check-mark cards; a card's click sets its mode. */
    @Test
    fun trackMenuChoosesTheAspectRatio() {
        val epg = Epg("News", null, null, Clock.System.now() - 2.hours, Clock.System.now() - 1.hours)
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        assertTrue(idleUntil { current() is HomeFragment })
        openCatchup(current()!!, channel(104).identifier, epg)
        val player = { current() as? CatchupPlayerFragment }
        assertTrue(idleUntil { player()?.playerController?.exoPlayer?.currentMediaItem != null })
        val fragment = player()!!
        // The menu type is set directly here, where the first test reaches it through the
        // aspect-ratio button.
        fragment.trackMenuType.value = TrackMenuType.AspectRatio
        val grid = { fragment.binding?.captionsGrid }
        // Maps each child of the captions grid through its ItemBridgeAdapter holder to its
        // CaptionCardBinding and picks the card titled name. It gives null while the grid is
        // absent.
        val card = card@{ name: String ->
            val cards = grid() ?: return@card null
            (0 until cards.childCount).map { cards.getChildViewHolder(cards.getChildAt(it)) as ItemBridgeAdapter.ViewHolder }
                .map { (it.viewHolder as BoundViewHolder).binding as CaptionCardBinding }
                .firstOrNull { it.titleView.text.toString() == name }
        }
        assertTrue(idleUntil { card(ScaleMode.Fit.name) != null && card(ScaleMode.Zoom.name) != null })
        val state = fragment.playerController!!.playerState.scaleMode
        // other is the first scale mode that differs from the current one, so the click must
        // change the value.
        val other = ScaleMode.values().first { it != state.value }
        // performClick returns true only when the card has a click listener.
        assertTrue(card(other.name)!!.cardView.performClick())
        // state is read once, and the wait reads its value again each round until the click has
        // set it.
        assertTrue(idleUntil { state.value == other })
    }
}
