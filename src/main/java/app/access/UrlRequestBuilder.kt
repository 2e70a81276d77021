/*
 * Turns the current account's server address into an HTTP request and executes it with the loaded
 * client. invoke parses the address with URL, then either passes the raw string through when the
 * host contains an underscore, or copies scheme, port, credentials, host, path, query and fragment
 * from its URI form into the builder's URL one by one. RequestDefaults.configure runs on the
 * builder before RealmQueries.executeRequest sends it.
 */
package app.access

import app.db.RealmQueries
import app.flow.FlowUtils
import app.http.url.PlaylistPageCompanion
import app.http.url.UrlBuilder
import app.loader.ItemLoader
import app.util.CollectionUtils
import app.websocket.stomp.ServerAccountHolder
import net.jalvovia.RequestDefaults
import java.net.MalformedURLException
import java.net.URL

class UrlRequestBuilder(
    private val source: ServerAccountHolder,
    private val clientLazy: ItemLoader
) {

    suspend operator fun invoke(): Any? {
        val client = clientLazy.value as cd.c_2
        val server = source.getAccount()
        val request = try {
            URL(server.url)
        } catch (e: MalformedURLException) {
            // A malformed server address is rethrown unchecked, so invoke fails instead of sending
            // anything.
            throw RuntimeException(e)
        }

        val builder = nd.c_2()
        val url = builder.getUrl()

        // Hosts with an underscore are rejected by URI, so the raw string is used instead
        if (request.host.contains('_')) {
            UrlBuilder.setRawUrl(url, request.toString())
        } else {
            val uri = request.toURI()
            uri.scheme?.let { scheme ->
                val schemeObj = PlaylistPageCompanion.schemeOf(scheme)
                url.setScheme(schemeObj)
                // The scheme's default port is set first so that the explicit port checks below
                // can override it.
                url.setPort(schemeObj.getDefaultPort())
            }

            if (uri.port > 0) {
                url.setPort(uri.port)
            } else if (uri.scheme == "http") {
                url.setPort(80)
            } else if (uri.scheme == "https") {
                url.setPort(443)
            }

            uri.rawUserInfo?.takeIf { it.isNotEmpty() }?.let { userInfo ->
                val parts = userInfo.split(":")
                url.setUsername(parts.firstOrNull())
                url.setPassword(parts.getOrNull(1))
            }

            uri.host?.let { url.setHost(it) }
            FlowUtils.setPath(url, uri.rawPath)

            uri.rawQuery?.let { query ->
                val queryBuilder = CollectionUtils.newQueryBuilder()
                CollectionUtils.parseQuery(query).also { queryBuilder.addAll(it) }
                url.setQuery(queryBuilder)
            }

            // An address ending in a bare "?" has an empty but non-null query, which is kept as a
            // trailing marker.
            if (uri.query?.isEmpty() == true) {
                url.setTrailingQuery(true)
            }

            uri.rawFragment?.let { url.setFragment(it) }
        }

        RequestDefaults.configure(builder)
        return RealmQueries.executeRequest(builder, rd.v_2.b, builder, client)
    }
}
