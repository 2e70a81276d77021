package app.settings.actions

import app.di.eagerInject
import app.prefs.AppConfig
import app.prefs.DnsProvider
import app.websocket.stomp.StartupScreen
import com.zalsavia.ipflix.R

/**
 * The "Other" settings: the screen opened after the splash, IPv6, the DNS-over-HTTPS
 * provider, the user agent and, with a DNS provider other than the system's, the HOST header added
 * to requests. Each change is saved at once and the page reloads.
 */
class MoreSettingsPage : BaseGridPage() {

    override suspend fun fetchItems(): List<OptionEntry> {
        val settings = eagerInject<AppConfig>()
        val network = settings.networkSettings
        val items = ArrayList<OptionEntry>()
        items.add(OptionHeader(getString(R.string.other)))
        items.add(
            PickerItem(
                "Startup screen",
                settings.startupScreen,
                StartupScreen.values().toList(),
                { screen: StartupScreen ->
                    when (screen) {
                        StartupScreen.Home -> getString(R.string.home)
                        StartupScreen.LiveTv -> getString(R.string.live_tv)
                    }
                },
                { screen: StartupScreen -> launchAction { settings.startupScreen = screen } },
            )
        )
        items.add(ToggleItem("IPV6", { enabled: Boolean -> launchAction { network.ipv6 = enabled } }, network.ipv6))
        items.add(
            PickerItem(
                "DNS",
                network.embeddedDNS,
                DnsProvider.values().toList(),
                { provider: DnsProvider -> provider.name },
                { provider: DnsProvider -> launchAction { network.embeddedDNS = provider } },
            )
        )
        items.add(InputItem("User agent", network.userAgent, { agent: String -> launchAction { network.userAgent = agent } }, null))
        if (network.embeddedDNS != DnsProvider.System) {
            items.add(
                ToggleItem(
                    "Add 'HOST' header to requests",
                    { enabled: Boolean -> launchAction { network.addHostHeader = enabled } },
                    network.addHostHeader,
                )
            )
        }
        return items
    }
}
