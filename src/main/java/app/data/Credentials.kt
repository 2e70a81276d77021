package app.data

import okhttp3.HttpUrl

/*
 * What a provider loader needs to test a playlist account: the Xtream login URL or the OneStream
 * server. PlaylistStore.save hands it to the loader of its provider (Loader2).
 */
sealed interface StreamInfo

/**
 * An Xtream account: [endpoint] is the login URL (scheme, host, port, path and the username and
 * password query parameters) that the credentials page builds.
 */
class XtreamStreamInfo(val endpoint: HttpUrl) : StreamInfo

/** The Xtream credentials as the credentials page names them. */
typealias ServerQuery = XtreamStreamInfo

/** A OneStream account on the server [url] (scheme, host and port). */
class OneStreamCredentials(val url: HttpUrl) : StreamInfo
