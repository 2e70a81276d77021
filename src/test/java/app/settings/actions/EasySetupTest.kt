package app.settings.actions

import fr.selleren.atv.app.idleUntil
import fr.selleren.atv.app.texts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.PlaylistStore2
import app.di.InjectionHolder
import app.home.HomeFragment
import app.movie.ProviderAccount
import app.settings.SettingsFragment
import app.sync.DatabaseProvider
import app.tv.toast.SelectAction
import com.google.android.material.card.MaterialCardView
import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.Stubs

/** Easy setup (J05): a playlist sent from a phone over the STOMP pairing server, received by the TV's QR dialog. */
@RunWith(RobolectricTestRunner::class)
class EasySetupTest {
    companion object {
        private lateinit var stubs: Stubs

        @BeforeClass @JvmStatic
        fun start() {
            stubs = Stubs.start()
            System.setProperty("ipflix.pairingSocketUrl", stubs.stompUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = stubs.stop()
    }

    /** The playlists the app saves, which Realm would store. */
    private val saved = CopyOnWriteArrayList<ProviderAccount>()

    /** Stores the app's saved playlists in [saved] (bound once the home screen has read the real store). */
    private fun recordingStore() {
        val graph = InjectionHolder.kodein
        InjectionHolder.kodein = DI {
            extend(graph, allowOverride = true)
            bind<PlaylistStore2>(overrides = true) with instance(object : PlaylistStore2 {
                override suspend fun deletePlaylist(name: String) = Result.success(Unit)
                override fun getDatabase(): DatabaseProvider = error("no database here")
                override suspend fun savePlaylist(account: ProviderAccount) { saved += account }
            })
        }
    }

    private fun cards(view: View?): List<View> = when (view) {
        is MaterialCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Opens "add a playlist" from home, scans the QR code of the easy setup page, reads the code the
     * dialog shows and sends [body] for it as the phone's pairing page does; returns once the dialog closed.
     */
    private fun sendFromPhone(body: (String) -> String) {
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment })
        recordingStore()
        host.navController.navigate(SelectAction(PlaylistTarget.AddPlaylist))
        val page = { (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)
            ?.childFragmentManager?.findFragmentById(R.id.right) as? EasySetupPage }
        val scan = { cards(page()?.view).firstOrNull { "Scan a QR code" in texts(it) } }
        assertTrue(idleUntil { scan() != null })
        scan()!!.performClick()
        val dialog = { page()!!.childFragmentManager.findFragmentByTag("Add playlist with QR code") as? QrCodePlaylistDialog }
        assertTrue(idleUntil { dialog()?.binding != null })
        val web = shadowOf(dialog()!!.binding!!.webView)
        web.webViewClient.onPageFinished(dialog()!!.binding!!.webView, web.lastLoadedUrl) // the QR page has loaded
        val code = { Regex("enter code (\\w+)").find(dialog()?.binding?.titleText?.text ?: "")?.groupValues?.get(1) }
        assertTrue(idleUntil { code() != null })
        val topic = "/topic/${code()}"
        val message = body(stubs.providerUrl())
        // Sent again until the dialog listens on the code's topic (the stand-in keeps a message nobody heard).
        assertTrue(idleUntil { dialog() == null || stubs.stomp.publish(topic, message) > 0 })
        assertTrue(idleUntil { dialog() == null })
    }

    /** J05: the playlist sent for the dialog's code is tested against its panel and saved under its name. */
    @Test
    fun savesThePlaylistSentForTheShownCode() {
        sendFromPhone { panel -> """{"name":"Salon","url":"$panel?username=user1&password=pass1"}""" }
        val playlist = saved.single()
        assertEquals("Salon", playlist.name)
        assertEquals("user1", playlist.providerData.getUrl().queryParameter("username"))
        assertEquals(Instant.parse("2035-12-31T23:00:00Z"), playlist.providerData.getExpirationDate())
    }

    /** J05: an account the panel refuses is reported and not saved. */
    @Test
    fun refusedAccountIsNotSaved() {
        sendFromPhone { panel -> """{"name":"Salon","url":"$panel?username=user1&password=wrong"}""" }
        assertTrue(saved.isEmpty())
        assertEquals("Invalid playlist: Invalid credentials", ShadowToast.getTextOfLatestToast())
    }
}
