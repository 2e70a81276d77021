/*
 * Builds the "Other" section of the root settings page from the current settings value and
 * publishes it by assigning page.scrollState. Rows are added in a fixed order, and each gets a
 * ChangeListenerPlaceholder whose number identifies the setting it changes. Frame rates come from
 * the injected PlatformHooks.
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import app.di.eagerInject
import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.CoroutineScope
import app.settings.actions.SettingsLabels as MultiActionLambda
import app.prefs.DnsProvider
import app.websocket.stomp.StartupScreen as Navigator
import app.access.PlatformHooks

class SettingsListLoader(
    val page: RootPage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This list is read once per run and used both as the picker's choices and to find the
        // selected entry.
        val frameRates = eagerInject<PlatformHooks>().frameRates()
        val arrayList = ArrayList<ItemSpec>()
        arrayList.add(OptionHeader(page.getString(R.string.other)))
        val settingsModel = page.settingsModel
        val value = settingsModel.value
        arrayList.add(
            PickerItem(
                "Startup screen",
                value.startupScreen,
                Navigator.values().toList(),
                MultiActionLambda.startupScreenLabel,
                ChangeListenerPlaceholder(page, 2)
            )
        )
        arrayList.add(
            ToggleItem(
                "IPV6",
                ChangeListenerPlaceholder(page, 3),
                value.network.ipv6
            )
        )
        arrayList.add(
            PickerItem(
                "DNS",
                value.network.dns,
                DnsProvider.values().toList(),
                MultiActionLambda.dnsLabel,
                ChangeListenerPlaceholder(page, 4)
            )
        )
        arrayList.add(
            InputItem(
                "User agent",
                value.userAgent,
                ChangeListenerPlaceholder(page, 5),
                null
            )
        )
        // The HOST header toggle is added only when a DNS provider other than System is chosen, so
        // with System DNS the list has one row fewer.
        if (value.network.dns != DnsProvider.System) {
            arrayList.add(
                ToggleItem(
                    "Add 'HOST' header to requests",
                    ChangeListenerPlaceholder(page, 6),
                    value.network.hostHeader
                )
            )
        }
        // If no frame rate has the saved id, the picker gets null as its selection.
        val selectedFrameRate = frameRates.firstOrNull { it.id == value.frameRateId }
        arrayList.add(
            PickerItem(
                "App framerate",
                selectedFrameRate,
                frameRates,
                MultiActionLambda.frameRateLabel,
                ChangeListenerPlaceholder(page, 1)
            )
        )
        // The whole list replaces any earlier value.
        page.scrollState.value = arrayList
    }
}
