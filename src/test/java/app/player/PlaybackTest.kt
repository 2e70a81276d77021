package app.player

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
import app.media.Playable
import app.common.PlaybackLimits
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.Stubs
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/** Playing a past programme (J15) from the provider stand-in, as the catch-up player starts it. */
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

    /** The stored playlist, which Realm would hand out: the panel's first account. */
    @Before
    fun storedPlaylist() {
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
                override suspend fun findById(id: String) =
                    if (id == account.id) Result.success(account) else Result.failure(NoSuchElementException(id))
            })
        }
    }

    private fun channel(stream: Int) = Channel(parseInternalId("1#$stream"), emptyList<Any>(), 1, Instant.DISTANT_PAST,
        "Channel $stream", 7.days, null, null, null, null, null, null, emptyList<Any>())

    private fun served(url: HttpUrl) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code }

    /** Starts [media] as the player screens do and waits for the item it hands to ExoPlayer. */
    private fun play(media: Playable) = PlayerController(true).also { player ->
        GlobalScope.launch(Dispatchers.IO) { player.play(media) }
        for (i in 0 until 200) {
            if (player.exoPlayer.currentMediaItem != null) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }.exoPlayer.currentMediaItem!!

    /** J15: a past programme plays from the timeshift URL (start in the account's zone), clipped to the free preview unpaid. */
    @Test
    fun pastProgrammePlaysFromTheTimeshiftUrl() {
        val begin = Clock.System.now() - 2.hours
        val replay = Replay(channel(104), Epg("News", null, null, begin, begin + 1.hours))
        val url = runBlocking { replay.resolveUrl() }.getOrThrow()
        assertEquals("60", url.queryParameter("duration"))
        val local = java.time.Instant.ofEpochMilli(begin.toEpochMilliseconds()).atZone(ZoneId.of("Europe/Paris"))
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").format(local), url.queryParameter("start"))
        assertEquals(200, served(url))
        val item = play(replay)
        assertEquals(url.toString(), item.localConfiguration!!.uri.toString())
        assertEquals(PlaybackLimits.freePreview.inWholeMilliseconds, item.clippingConfiguration.endPositionMs)
    }
}
