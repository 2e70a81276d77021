package app.prefs

/**
 * The resolver used for stream hosts: the system one, or one of the DNS-over-HTTPS services the
 * network module binds under each value as a tag.
 */
enum class DnsProvider {
    System,
    Google,
    CloudFlare,
    CleanBrowsing,
    Chantra,
    CryptoSx,
    QuadNine,
}
