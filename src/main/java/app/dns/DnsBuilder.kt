package app.dns

import app.di.inject
import app.di.injection
import app.prefs.DnsProvider
import app.websocket.stomp.Navigator
import okhttp3.Dns
import org.kodein.di.direct
import org.kodein.di.instance
import java.net.InetAddress

/**
 * Builds a [Dns] that starts on the system resolver and follows the provider chosen in the preferences.
 */
fun buildDns(): Dns {
    val preferences: Navigator by inject()
    var current: Pair<DnsProvider, Dns> = DnsProvider.System to Dns.SYSTEM
    return object : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            val provider = preferences.networkSettings.embeddedDNS
            if (current.first != provider) {
                current = provider to injection.direct.instance<Dns>(tag = provider)
            }
            return current.second.lookup(hostname)
        }
    }
}
