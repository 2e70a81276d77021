/*
 * Checks the TV application as Robolectric builds it, including its Kodein graph and several user
 * journeys, against the Stubs servers, which run once for the whole class. The journeys are e-mail
 * and QR sign-in, the cloud sync toggle, OneStream account loading, the premium gate, release
 * checks with the update screen, and the device list on My account. start() points the backend,
 * releases, cloud and sign-in addresses at the Stubs base URL through system properties before any
 * test runs. Each test that depends on who is signed in signs in or out itself instead of relying
 * on the order of tests.
 */
package fr.selleren.atv.app

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.home.HomeFragment
import com.google.gson.JsonParser
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.auth.AuthScreenFragment
import fr.selleren.atv.scenes.auth.QrCodeDialog
import fr.selleren.atv.scenes.settings.MyAccountPage
import app.settings.SettingsFragment
import app.settings.actions.ActionItem
import fr.selleren.atv.scenes.update.UpdateFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import ui.PlayBatchAction
import app.access.NotPremiumException
import app.access.PremiumChecker
import app.access.UpdateSource
import app.data.AuthApi
import app.data.EmailCredentials
import app.data.Loader2
import app.data.Provider2
import app.data.OneStreamCredentials
import app.di.InjectionHolder
import app.movie.OneStreamData
import com.google.firebase.auth.FirebaseAuth
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.sync2.SyncRepository
import app.sync2.ToggleCloudSyncEnabled
import app.websocket.stomp.Navigator
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.Stubs

/** The TV app as TvApplication starts it (its Kodein graph), against the cloud stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TvAppTest {
    companion object {
        /**
         * Shared by every test of the class: set in start() and shut down in stop().
         */
        private lateinit var stubs: Stubs

        /**
         * Static and run once, so one server set serves all tests and the system properties are
         * already set when each test builds the application.
         */
        @BeforeClass @JvmStatic
        fun start() {
            stubs = Stubs.start()
            System.setProperty("ipflix.backendUrl", stubs.cloud.baseUrl())
            System.setProperty("ipflix.releasesUrl", stubs.cloud.baseUrl())
            // The cloud API lives under the /cloud/ path; the trailing slash makes relative paths
            // resolve beneath it rather than replace its last segment.
            System.setProperty("ipflix.cloudUrl", stubs.cloud.baseUrl() + "/cloud/")
            System.setProperty("stubs.signin.url", stubs.cloud.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = stubs.stop()
    }

    /**
     * A getter rather than a stored value, so each access reads whatever graph InjectionHolder
     * holds for the current test's application.
     */
    private val di get() = InjectionHolder.kodein.direct

    /**
     * Each type the built code asks the graph for by name (Realm's DatabaseProvider aside, which
     * cannot open here, and the WorkScheduler, which needs WorkManager's start-up provider).
     */
    @Test
    fun applicationBuildsTheGraphTheScreensAskFor() {
        // The graph under test is the one TvApplication builds, so the runner must have created
        // that application class.
        assertTrue(RuntimeEnvironment.getApplication() is TvApplication)
        // Each type is resolved through an erased type token and the instance is thrown away; a
        // type with no binding makes Instance throw, which fails the test on the first missing
        // one.
        for (type in listOf(
            HttpClient::class, Navigator::class, AuthApi::class, UpdateSource::class, OkHttpClient::class,
            com.google.gson.Gson::class, android.content.Context::class, android.app.Application::class,
            app.access.AuthStore::class, app.access.PlatformHooks::class, app.prefs.AppConfig::class,
            app.catalog.CategoryRepository::class, app.catalog.EpgStore::class, app.catalog.RealmChannelRepository::class,
            app.data.AccessTokenSource::class, app.data.AccountResolver::class, app.data.AppInfo::class,
            app.data.ChannelEpgQueryDao::class, app.data.ChannelProvider::class, app.data.ChannelsSource::class,
            app.data.PlaylistResolver::class, app.data.DetailsRepository::class, app.data.Displayable::class,
            app.data.LibraryState::class, app.data.LocalRepo::class, app.data.MovieStorage::class,
            app.data.PlaylistState::class, app.data.PlaylistStore::class, app.data.PlaylistStore2::class,
            app.data.PlaylistsQueue::class, app.data.ProfileStore::class, app.data.RequestAuthorizer::class,
            app.data.TaskManager::class, app.data.VodRepository::class, app.movie.ContentResolver::class,
        )) di.Instance(org.kodein.type.erased(type.java))
    }

    /** J02: e-mail sign-in through the app's AuthApi; a wrong password is refused. */
    @Test
    fun signsInWithEmailAndRefusesAWrongPassword() = runBlocking {
        val auth = di.instance<AuthApi>()
        // The wrong password must come back as a failed Result; the next call then signs in, and
        // currentUser confirms the session was kept.
        assertTrue(auth.signInWithEmail(EmailCredentials("alice@example.com", "wrong")).isFailure)
        val account = auth.signInWithEmail(EmailCredentials("alice@example.com", "alice-pass")).getOrThrow()
        assertEquals("alice@example.com", account.email)
        assertEquals("alice@example.com", auth.currentUser().getOrThrow().email)
    }

    /** J02: the sign-in screen's Google button opens the QR web sign-in; the address its page ends with signs the account in. */
    @Test
    fun qrWebSignInSignsInWithThePagesIdToken() {
        // Starts signed out, which the wait for AuthScreenFragment after PlayBatchAction relies
        // on.
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        // Navigation is issued only once the splash has handed over to HomeFragment.
        assertTrue(idleUntil { current() is HomeFragment })
        host.navController.navigate(PlayBatchAction)
        assertTrue(idleUntil { current() is AuthScreenFragment && current()?.view != null })
        current()!!.requireView().findViewById<View>(R.id.google)!!.performClick()
        val dialog = { host.childFragmentManager.findFragmentByTag("Qr code") as QrCodeDialog? }
        // The binding exists only once the dialog's view is created, and the web view is read from
        // it below.
        assertTrue(idleUntil { dialog()?.binding != null })
        // What the stand-in's page does: a sign-in for its session, then its done address.
        val post = { path: String, body: String ->
            val request = Request.Builder().url(stubs.cloud.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType())).build()
            JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
        }
        // The post helper returns the parsed JSON body; the session code from this call ties the
        // sign-in below to the dialog's session.
        val code = post("/signin/session", "{}").get("session").asString
        val answer = post("/signin", """{"email": "alice@example.com", "password": "alice-pass", "session": "$code"}""")
        // Builds the address the sign-in page ends on, carrying the session code plus the uid and
        // idToken from the sign-in answer.
        val done = "${stubs.cloud.baseUrl()}/signin/done?session=$code&uid=${answer.get("uid").asString}&idToken=${answer.get("idToken").asString}"
        val webView = dialog()!!.binding!!.webView
        // Calls the dialog's WebViewClient directly with that address; true means the client
        // handled it instead of letting the web view load it.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, done))
        // A handled sign-in must close the dialog and return to HomeFragment, after which AuthApi
        // reports the signed-in account.
        assertTrue(idleUntil { current() is HomeFragment && dialog() == null })
        assertEquals("alice@example.com", di.instance<AuthApi>().currentUser().getOrThrow().email)
    }

    /** J23: the account's Cloud toggle turns the sync off and on again; the app reads the state back from the account. */
    @Test
    fun cloudToggleTurnsTheSyncOffAndOn() = runBlocking {
        di.instance<AuthApi>().signInWithEmail(EmailCredentials("alice@example.com", "alice-pass")).getOrThrow()
        // The use case wraps the graph's SyncRepository; each toggle returns the state the app
        // reads back from the account, so false then true shows both directions.
        val toggle = ToggleCloudSyncEnabled(di.instance<SyncRepository>())
        assertEquals(false, toggle.toggle(false).getOrThrow())
        assertEquals(true, toggle.toggle(true).getOrThrow())
    }

    /** J04: a OneStream account is tested with the signed-in user's token (user info: expiry, time zone); without a user it is refused. */
    @Test
    fun testsAOneStreamAccountWithTheSignedInUsersToken() = runBlocking {
        // The loader is looked up under the Provider2.OneStream tag.
        val loader = di.instance<Loader2>(Provider2.OneStream)
        val credentials = OneStreamCredentials(stubs.providerUrl().toHttpUrl())
        FirebaseAuth.getInstance().signOut()
        // Signed out, load must throw; runCatching turns the exception into a failure so it can be
        // asserted.
        assertTrue(runCatching { loader.load(credentials) }.isFailure)
        di.instance<AuthApi>().signInWithEmail(EmailCredentials("alice@example.com", "alice-pass")).getOrThrow()
        // After sign-in the same credentials load; the cast requires OneStreamData, whose expiry
        // and time zone come from the provider's user info.
        val data = loader.load(credentials) as OneStreamData
        assertEquals(Instant.parse("2035-12-31T23:00:00Z"), data.expirationDate)
        assertEquals(TimeZone.of("Europe/Paris"), data.timeZone)
    }

    /** J22: with no purchase (the billing stand-in answers unpaid), the premium gate refuses. */
    @Test
    fun premiumGateRefusesAnAccountWithoutPurchase() = runBlocking {
        // This account is the one with no purchase.
        di.instance<AuthApi>().signInWithEmail(EmailCredentials("bob@example.com", "bob-pass")).getOrThrow()
        // check() reports the refusal as a failed Result carrying NotPremiumException, not by
        // throwing.
        val result = PremiumChecker().check()
        assertTrue(result.exceptionOrNull() is NotPremiumException)
    }

    /** J24: the release check reads the latest release's versionCode, and the APK downloads. */
    @Test
    fun findsTheLatestReleaseAndDownloadsItsApk() = runBlocking {
        val updates = di.instance<UpdateSource>()
        val release = updates.checkForUpdate().getOrThrow()
        // This value matches the release that newerReleaseShowsTheUpdateScreenFromTheStart
        // publishes again in its finally block, so this test gives the same result whichever order
        // the tests run in.
        assertEquals(40030100L, release.versionCode)
        val apk = updates.downloadFile(release).getOrThrow()
        assertTrue(apk.length() > 0)
    }

    /** J24 from the start: a newer release shows the update screen with its notes; the same version shows none. */
    @Test
    fun newerReleaseShowsTheUpdateScreenFromTheStart() {
        // Builds a fresh TvActivity. When a screen is expected, it waits until an UpdateFragment's
        // dialog shows. Otherwise there is nothing to wait for, so it runs a fixed 80 rounds: 4000
        // ms of looper time plus 1600 ms of real sleep. Then it returns the single UpdateFragment,
        // or null.
        fun updateScreen(shows: Boolean): UpdateFragment? {
            val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
            if (shows) idleUntil { activity.supportFragmentManager.fragments.any { it is UpdateFragment && it.dialog?.isShowing == true } }
            else repeat(80) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            return activity.supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().singleOrNull()
        }
        // Posts the release as a form-encoded body to the admin endpoint; the response is only
        // closed.
        fun publish(release: String) = OkHttpClient().newCall(Request.Builder().url(stubs.cloud.baseUrl() + "/admin/release")
            .post(release.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()
        val screen = updateScreen(true)!!
        val shown = { texts(screen.dialog!!.window!!.decorView) }
        // texts() gathers every TextView under the dialog's decor view; one text must hold both
        // the version name and the notes.
        assertTrue(idleUntil { "An update is available" in shown() && shown().any { "4.3.1" in it && "Faster channel switching" in it } })
        println("Update screen: ${shown()}")

        // Publishes a lower versionCode than the release just shown, so a fresh start must show no
        // update screen.
        publish("versionCode=40030017&versionName=4.0.3")
        // The finally block restores the original release even if the assertion fails, because
        // other tests expect versionCode 40030100.
        try {
            assertEquals(null, updateScreen(false))
        } finally {
            publish("versionCode=40030100&versionName=4.3.1")
        }
    }

    /** J24 from the start: Cancel closes the update screen and fetches nothing; Update downloads the release's APK, then the install prompt opens. */
    @Test
    fun updateButtonDownloadsTheReleaseAndOpensTheInstallPrompt() {
        val app = RuntimeEnvironment.getApplication()
        // The downloaded APK is expected at this path: it must be absent after Cancel and readable
        // after Update.
        val apk = java.io.File(app.filesDir, "update.apk")
        // Starts the app, waits for the update dialog and clicks the given button.
        fun press(button: Int): TvActivity {
            val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
            fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().singleOrNull()
            assertTrue(idleUntil { screen()?.dialog?.isShowing == true })
            screen()!!.dialog!!.findViewById<View>(button)!!.performClick()
            // For Cancel it waits until the screen is gone. For Update the condition holds at
            // once, since the download and the prompt are awaited by the caller.
            assertTrue(idleUntil { button == R.id.positiveButton || screen() == null })
            return activity
        }
        press(R.id.negativeButton)
        // Gives any download 20 rounds of the looper to start before asserting that Cancel wrote
        // no file.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertFalse(apk.exists())

        // Makes the package manager report that this app may request package installs before
        // Update is pressed.
        Shadows.shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val activity = press(R.id.positiveButton)
        var prompt: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the elvis keeps the first one
        // found instead of losing it on a later round.
        assertTrue(idleUntil { prompt = prompt ?: Shadows.shadowOf(activity).nextStartedActivity; prompt != null })
        assertEquals("application/vnd.android.package-archive", prompt!!.type)
        // The APK is handed to the installer through a content URI whose authority is this
        // provider.
        assertEquals("com.example.sampletv.provider", prompt!!.data!!.authority)
        // Reads the first zip entry of the downloaded file as text; it must name the published
        // versionCode, and the text serves as the failure message.
        val entry = java.util.zip.ZipInputStream(apk.inputStream()).use { it.nextEntry; it.readBytes().decodeToString() }
        assertTrue(entry, "versionCode 40030100" in entry)
    }

    /** J02: after an e-mail sign-in, My account lists this TV (its device id) among the account's devices. */
    @Test
    fun myAccountListsThisTvAmongTheDevices() {
        // Signs in and runs the premium check before the activity starts, so My account opens with
        // both already done.
        runBlocking {
            di.instance<AuthApi>().signInWithEmail(EmailCredentials("alice@example.com", "alice-pass")).getOrThrow()
            // The premium status check the start makes, done before the page loads (as a user who opens it later).
            PremiumChecker().check()
        }
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment })
        // SelectAction with PlaylistTarget.Root leads to SettingsFragment, whose view must exist
        // before a page is placed on its right side.
        host.navController.navigate(app.tv.toast.SelectAction(app.settings.actions.PlaylistTarget.Root))
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment.let { it is SettingsFragment && it.view != null } })
        val settings = host.childFragmentManager.primaryNavigationFragment!!
        val page = MyAccountPage()
        // The page replaces whatever occupies the settings screen's right container.
        settings.childFragmentManager.beginTransaction().replace(R.id.right, page, null).commit()
        // The row this TV is expected under: the build's manufacturer and model, joined by a space
        // and upper-cased.
        val device = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}".uppercase()
        // The items are printed before the assertion so the log shows what was listed even when
        // the row never appears.
        val listed = idleUntil { page.items.any { (it as? ActionItem)?.name == device } }
        println("My account: " + page.items)
        assertTrue(listed)
    }
}
