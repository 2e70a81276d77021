/*
 * For each request, adds the user-agent header from network settings, may swap a media host for an
 * address from the chosen resolver, then logs the request, passes it down the chain and logs the
 * status with the elapsed time. Settings are read again on every call, so changes apply from the
 * next request on.
 */
package app.dns

import app.di.inject
import io.ktor.http.HttpHeaders
import kotlinx.datetime.Clock
import app.logging.Logger.Default as logger
import app.prefs.DnsProvider
import app.websocket.stomp.Navigator
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * Sets the user agent, resolves media hosts through the chosen DNS provider and logs every request with its duration.
 */
class HttpLoggingInterceptor(
    private val dns: Dns,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val appPreferences: Navigator by inject()
        val request = chain.request()

        val builder = request.newBuilder()
        builder.addHeader(HttpHeaders.UserAgent, appPreferences.networkSettings.userAgent)

        val host = request.url.host
        if (!host.replace(".", "").all { it.isDigit() }) {
            // A segment must equal one of the words exactly, so "/live/7/1.ts" matches but
            // "/livestream/1" does not.
            val isLive = request.url.pathSegments.intersect(listOf("live", "movie", "series", "streaming")).any()
            if (isLive && appPreferences.networkSettings.embeddedDNS != DnsProvider.System) {
                val hostname = runCatching {
                    // If the lookup throws or returns no address with usable text, first() throws,
                    // and runCatching captures either failure.
                    dns.lookup(host).first { !it.hostAddress.isNullOrBlank() }.hostAddress
                }

                // Only the host is replaced; scheme, port, path and query stay, and on failure the
                // original URL is sent.
                hostname.getOrNull()?.let {
                    builder.url(request.url.newBuilder().host(it).build())
                }
                hostname.exceptionOrNull()?.let {
                    logger.error(throwable = it)
                }

                // Keeps the original name in the Host header while the connection goes to the
                // resolved address.
                if (appPreferences.networkSettings.addHostHeader) {
                    builder.addHeader(HttpHeaders.Host, host)
                }
            }
        }

        val newRequest = builder.build()

        val newRequestId = UUID.randomUUID()
        // A four-character prefix tags both log lines so each start can be matched to its finish.
        val newRequestIdFake = newRequestId.toString().take(4)
        val startTime = Clock.System.now()

        logger.debug("OKHTTP", "Http request ${newRequest.method} $newRequestIdFake: ${newRequest.url}")
        newRequest.body?.let {
            if (newRequest.method.contains("post", ignoreCase = true)) {
                logger.debug("OKHTTP", "Body = $it")
            }
        }

        val response = chain.proceed(newRequest)

        val endTime = Clock.System.now()
        // The time covers the rest of the chain, including the network exchange, e.g. "250ms".
        val requestDuration = (endTime - startTime).toString()

        logger.debug("OKHTTP", "Http request $newRequestIdFake (${response.code}) is DONE after $requestDuration")
        return response
    }
}
