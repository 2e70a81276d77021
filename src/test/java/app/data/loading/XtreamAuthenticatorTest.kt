/*
 * Logs in to the XtreamServer panel with two accounts and with a wrong password, and checks what
 * XtreamAuthenticator.load returns: the URL it keeps, the expiry, the time zone and the allowed
 * formats, or the exception it throws. The companion starts the server once for the class and
 * installs the HttpClient in InjectionHolder's graph before any test runs. Each login call then
 * only builds the account URL and blocks until the load finishes.
 */
package app.data.loading

import app.data.XtreamStreamInfo
import app.di.InjectionHolder
import app.json.registerProviderAdapters
import app.movie.M3u8Format
import app.movie.TsFormat
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.gson.gson
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import org.robolectric.RobolectricTestRunner
import stubs.provider.XtreamServer

/** Testing an Xtream account (J03) against the panel stand-in: `auth == 1`, expiry, time zone, formats. */
@RunWith(RobolectricTestRunner::class)
class XtreamAuthenticatorTest {
    companion object {
        private lateinit var panel: HttpServer
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun start() {
            panel = XtreamServer.start(0)
            // base takes its port from panel.address, the port the server actually listens on, so
            // every URL that login builds reaches this server.
            base = "http://127.0.0.1:${panel.address.port}/"
            // The graph is replaced outright, not extended. It holds only this HttpClient: a Ktor
            // client on the OkHttp engine whose gson content negotiation registers the provider
            // adapters.
            InjectionHolder.kodein = DI {
                bind<HttpClient>() with singleton {
                    HttpClient(OkHttp) { install(ContentNegotiation) { gson { registerProviderAdapters() } } }
                }
            }
        }

        /**
         * A delay of 0 stops the server at once, without waiting for open exchanges to finish.
         */
        @AfterClass @JvmStatic
        fun stop() = panel.stop(0)
    }

    private fun login(user: String, password: String) = runBlocking {
        XtreamAuthenticator().load(XtreamStreamInfo("${base}?username=$user&password=$password".toHttpUrl()))
    }

    @Test
    fun acceptsBothAccountsWithTheirOwnTerms() {
        val first = login("user1", "pass1")
        assertEquals("user1", first.url.queryParameter("username"))
        assertEquals(panel.address.port, first.url.port)
        assertEquals(Instant.parse("2035-12-31T23:00:00Z"), first.expirationDate)
        assertEquals(TimeZone.of("Europe/Paris"), first.timeZone)
        assertTrue(first.allowedFormats.any { it is M3u8Format })

        val second = login("user2", "pass2")
        assertTrue(second.expirationDate < first.expirationDate)
        assertTrue(second.allowedFormats.single() is TsFormat)
    }

    @Test
    fun refusesAWrongPassword() {
        val refused = assertThrows(IllegalArgumentException::class.java) { login("user1", "wrong") }
        assertEquals("Invalid credentials", refused.message)
    }
}
