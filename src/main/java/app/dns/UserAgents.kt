package app.dns

import okhttp3.OkHttp

/** User agents sent to IPTV servers. */
object UserAgents {
    /** The platform's HTTP agent, or OkHttp's own when the platform names none. */
    fun defaultUserAgent(): String =
        System.getProperty("http.agent")?.takeIf { it.isNotBlank() } ?: "okhttp/${OkHttp.VERSION}"
}
