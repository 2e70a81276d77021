/*
 * Fills a Ktor URL builder and request builder for an Xtream player_api.php call about one VOD
 * item or one series. Scheme, host, port and credentials all come from the provider's URL.
 */
package app.data.loading

import app.movie.Identifier
import app.movie.NumericIdentifierValue
import app.movie.XtreamData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal object UrlBuilderAction {
    // mode 0 requests VOD info, any other mode requests series info
    fun buildUrl(
        config: XtreamData,
        mode: Int,
        vodId: Identifier,
        builder: URLBuilder,
        query: HttpRequestBuilder,
    ) {
        // Both branches set the same scheme, host, port and path. They differ only in the action
        // value and in whether the id parameter is named vod_id or series_id.
        if (mode == 0) {
            builder.protocol = if (config.getUrl().isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
            builder.host = config.getUrl().host
            builder.port = config.getUrl().port
            builder.path("player_api.php")
            builder.trailingQuery = true
            query.parameter("action", "get_vod_info")
            // The id must be an XtreamId, otherwise the cast throws ClassCastException; id 42 is
            // sent as vod_id=42.
            query.parameter("vod_id", (vodId.value as NumericIdentifierValue).value.toString())
            // Throws NullPointerException if the provider URL lacks a username or password query
            // value.
            query.parameter("username", config.getUrl().queryParameter("username")!!)
            query.parameter("password", config.getUrl().queryParameter("password")!!)
        } else {
            builder.protocol = if (config.getUrl().isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
            builder.host = config.getUrl().host
            builder.path("player_api.php")
            builder.port = config.getUrl().port
            builder.trailingQuery = true
            query.parameter("action", "get_series_info")
            query.parameter("series_id", (vodId.value as NumericIdentifierValue).value.toString())
            query.parameter("username", config.getUrl().queryParameter("username")!!)
            query.parameter("password", config.getUrl().queryParameter("password")!!)
        }
    }
}
