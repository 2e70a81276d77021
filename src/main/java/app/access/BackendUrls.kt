package app.access

/*
 * The hosts of the account backend and of the release server. Each is read from a Java system
 * property, so a run or a test can point it at a local stand-in; the defaults are the
 * placeholders the app names.
 */
object BackendUrls {
    /** System property naming the account backend's base URL (GET {base}/auth/status). */
    const val BACKEND_PROPERTY = "ipflix.backendUrl"

    /** System property naming the release server's base URL (GitHub releases API shape). */
    const val RELEASES_PROPERTY = "ipflix.releasesUrl"

    private const val DEFAULT_BACKEND = "https://api2.service.example"
    private const val DEFAULT_RELEASES = "https://api.github.com"

    /** The repository whose latest release is the app's update (GitHub owner/name). */
    const val RELEASES_REPOSITORY = "updates-example/app"

    /** The account backend's base URL, without a trailing slash. */
    val backend: String
        get() = setting(BACKEND_PROPERTY, DEFAULT_BACKEND)

    /** The release server's base URL, without a trailing slash. */
    val releases: String
        get() = setting(RELEASES_PROPERTY, DEFAULT_RELEASES)

    private fun setting(name: String, default: String): String =
        System.getProperty(name)?.trim()?.takeIf { it.isNotEmpty() }?.trimEnd('/') ?: default
}
