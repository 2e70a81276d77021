package app.tmdb

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url

/*
 * Where TMDB requests go. The system property "ipflix.tmdb.url" (for example
 * "http://127.0.0.1:8085") points every TMDB request at another server, such as a local stand-in;
 * unset, each request keeps the placeholder host the code names, over https.
 */
internal object TmdbHost {
    const val PROPERTY = "ipflix.tmdb.url"

    /** Sets scheme, host and port of [url]: the configured server, else https on [placeholder]. */
    fun apply(url: URLBuilder, placeholder: String) {
        val configured = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
        if (configured == null) {
            url.protocol = URLProtocol.HTTPS
            url.host = placeholder
        } else {
            val base = Url(configured)
            url.protocol = base.protocol
            url.host = base.host
            url.port = base.port
        }
    }
}
