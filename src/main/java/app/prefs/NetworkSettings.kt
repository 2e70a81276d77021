/*
 * Exposes network preferences (DNS source, IPv6, host header, user agent) as SharedPreferences
 * property delegates with unprefixed keys.
 */
package app.prefs

import android.content.SharedPreferences
import app.prefs.DnsProvider as DnsSource
import app.dns.UserAgents

class NetworkSettings(preferences: SharedPreferences) {

    var embeddedDNS by preferences.enum<DnsSource>(
        key = "embeddedDNS",
        default = DnsSource.System
    )

    var ipv6 by preferences.boolean(
        key = "ipv6",
        default = false
    )

    var addHostHeader by preferences.boolean(
        key = "addHostHeader",
        default = false
    )

    /**
     * The default user agent is computed once, when this object is constructed.
     */
    var userAgent by preferences.string(
        key = "userAgent",
        default = UserAgents.defaultUserAgent()
    )
}
