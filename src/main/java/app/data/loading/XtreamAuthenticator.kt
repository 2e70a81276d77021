/*
 * Authenticates against an Xtream server and turns its session response into XtreamData. It sends
 * a GET whose URL is built by XtreamLoginUrl, rejects non-success statuses and sessions whose auth
 * flag is not 1, then assembles a base URL carrying the returned username and password as query
 * parameters. Expiry, time zone and allowed output formats come from the same response.
 */
package app.data.loading

import app.data.Loader2
import app.data.StreamInfo
import app.data.XtreamStreamInfo
import app.di.inject
import app.model.AuthSession
import app.data.parseOutputFormat
import app.movie.XtreamData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl

class XtreamAuthenticator : Loader2 {
    private val client: HttpClient by inject()

    override suspend fun load(info: StreamInfo): XtreamData {
        require(info is XtreamStreamInfo)

        val response = client.get {
            url(XtreamLoginUrl(info, this))
        }

        require(response.status.isSuccess()) { "Invalid status code: ${response.status.value}" }

        val authResponse = response.body<AuthSession>()

        require(authResponse.info.auth == 1) { "Invalid credentials" }

        // A missing expiry date (an unlimited account) never expires.
        val expires = authResponse.info.expDate?.let { Instant.fromEpochSeconds(it) } ?: Instant.DISTANT_FUTURE

        val serverInfo = authResponse.serverInfo
        val urlBuilder = HttpUrl.Builder()
        // Only http and https are accepted from the server; otherwise the endpoint's scheme is used.
        urlBuilder.scheme(
            serverInfo.serverProtocol?.takeIf { it in setOf("http", "https") }
                ?: info.endpoint.scheme
        )
        urlBuilder.host(serverInfo.url!!)
        // The https port is used only when the server reports https; a missing host or port makes
        // the !! throw.
        val port = if (serverInfo.serverProtocol == "https") serverInfo.httpsPort else serverInfo.port
        urlBuilder.port(port!!)
        urlBuilder.addQueryParameter("username", authResponse.info.username)
        urlBuilder.addQueryParameter("password", authResponse.info.password)
        val urlsRoot = urlBuilder.build()

        // An absent or unrecognised time zone id falls back to the device's default zone.
        val timeZone = runCatching { TimeZone.of(serverInfo.timezone!!) }
            .getOrElse { TimeZone.currentSystemDefault() }
        val allowedOutputFormats =
            authResponse.info.allowedOutputFormats.map { parseOutputFormat(it.toString()) }

        return XtreamData(urlsRoot, expires, timeZone, allowedOutputFormats)
    }
}
