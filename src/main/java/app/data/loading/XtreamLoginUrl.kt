package app.data.loading

import app.data.XtreamStreamInfo
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

/*
 * Fills the URL of the Xtream login request: GET player_api.php on the account's server with its
 * username and password and no action. Scheme, host, port and credentials come from the login URL.
 */
internal class XtreamLoginUrl(
    private val info: XtreamStreamInfo,
    private val params: HttpRequestBuilder,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, origin: URLBuilder) {
        val endpoint = info.endpoint
        url.protocol = if (endpoint.isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
        url.host = endpoint.host
        url.port = endpoint.port
        url.path("player_api.php")
        url.trailingQuery = true
        // A login URL without a username or password throws here, before any request is sent.
        params.parameter("username", endpoint.queryParameter("username")!!)
        params.parameter("password", endpoint.queryParameter("password")!!)
    }
}
