package app.settings.actions

import android.content.Context
import app.access.DisplayModeInfo
import app.access.getPreferredDisplayModeId2
import app.di.eagerInject
import app.prefs.AppConfig
import app.prefs.DnsProvider
import app.prefs.NetworkSettings
import app.websocket.stomp.StartupScreen
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit

/*
 * The names SettingsListLoader (the "Other" section of the root page) reads the settings by, and
 * the change listener of its rows.
 */

/** The network settings. */
val AppConfig.network: NetworkSettings get() = networkSettings

/** The user agent sent with the requests. */
val AppConfig.userAgent: String get() = networkSettings.userAgent

/** The id of the display mode chosen as the app's frame rate (0: the display's own). */
val AppConfig.frameRateId: Int get() = getPreferredDisplayModeId2()

/** The DNS-over-HTTPS provider (System: the system resolver). */
val NetworkSettings.dns: DnsProvider get() = embeddedDNS

/** Whether the HOST header is added to the requests. */
val NetworkSettings.hostHeader: Boolean get() = addHostHeader

/** How the values of the pickers of the root page's "Other" rows and of the player page are shown. */
object SettingsLabels {
    val startupScreenLabel: (StartupScreen) -> String = { screen ->
        val context = eagerInject<Context>()
        when (screen) {
            StartupScreen.Home -> context.getString(R.string.home)
            StartupScreen.LiveTv -> context.getString(R.string.live_tv)
        }
    }

    val dnsLabel: (DnsProvider) -> String = { provider -> provider.name }

    val fastForwardLabel: (Duration) -> String = { step -> step.toString(DurationUnit.SECONDS, 0) }

    val fastRewindLabel: (Duration) -> String = { step -> step.toString(DurationUnit.SECONDS, 0) }

    /** A buffer size in megabytes; 0 lets the player choose. */
    val sizeLabel: (Int) -> String = { size -> if (size == 0) "AUTO" else "$size MB" }

    /** A display mode; none chosen: the system's. */
    val frameRateLabel: (DisplayModeInfo?) -> String = { mode ->
        mode?.let { "${it.size.width}*${it.size.height}@${it.refreshRate}Hz" } ?: "System default"
    }
}

/**
 * Saves the value picked on a row of the root page's "Other" section, then builds the section
 * again. [kind]: 1 app frame rate (RootPageRefresher's applySyncState), 2 startup screen
 * (UpdateRootPreferenceJob), 3 IPv6, 4 DNS provider, 5 user agent,
 * 6 HOST header.
 */
class ChangeListenerPlaceholder(
    private val page: RootPage,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        page.launchAction {
            val settings = page.settingsModel.value
            val network = settings.networkSettings
            when (kind) {
                1 -> page.applySyncState(value as DisplayModeInfo?)
                2 -> (UpdateRootPreferenceJob(page, value as StartupScreen, null) as suspend () -> Unit).invoke()
                3 -> network.ipv6 = value as Boolean
                4 -> network.embeddedDNS = value as DnsProvider
                5 -> network.userAgent = value as String
                6 -> network.addHostHeader = value as Boolean
            }
            coroutineScope { SettingsListLoader(page).invoke(this) }
        }
    }
}
