/*
 * Builds the item list for a player settings grid page. The page's boolean argument picks either
 * altPlayback or mainPlayback from the injected configuration. Every picker and toggle reads its
 * starting value from that one settings object and gets a PlayerOptionAction bound to it. Items
 * are added under three headers and handed back to BaseGridPage in the order they were added.
 */
package fr.selleren.atv.scenes.settings

import app.prefs.AppConfig
import com.zalsavia.ipflix.R
import app.di.inject
import app.websocket.stomp.Navigator
import app.settings.actions.SettingsLabels as MultiActionLambda
import protect.strings.runtime.codec.lookup.support.StringDecoder
import org.kodein.type.generic
import app.settings.actions.BaseGridPage
import app.settings.actions.HeaderItem
import app.settings.actions.PickerItem
import app.settings.actions.PlayerOptionAction
import app.settings.actions.ToggleItem
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class PlayerPage : BaseGridPage() {
    /**
     * Injected under the declared type Navigator, but fetchItems casts it to AppConfig, so the
     * bound instance must be an AppConfig or each cast throws ClassCastException.
     */
    private val settings: Navigator by inject()

    override suspend fun fetchItems(): MutableList<Any> {
        // requireArguments throws if the page was created without arguments, and a missing key
        // reads as false, which selects mainPlayback.
        val playerPrefs = requireArguments().getBoolean(StringDecoder.decode("HAX-1ec651a793d530e697bcc1f84223fae3"))
        // The page arguments decide which of the two playback setting sets is edited
        val alwaysSettings = if (playerPrefs) (settings as AppConfig).altPlayback else (settings as AppConfig).mainPlayback
        val list = mutableListOf<Any>()
        with(list) {
            add(HeaderItem(StringDecoder.decode("HAX-b02e5042a0ffe93ae5a4bf19484d6e4d7cf41b734b71cc317c3a369c286f74df")))
            // The choices come from seekDurations, text comes from fastForwardLabel, and the
            // current fastForwardDuration is the initial selection.
            add(
                PickerItem(
                    getString(R.string.fast_forward_duration),
                    alwaysSettings.fastForwardDuration,
                    seekDurations,
                    MultiActionLambda.fastForwardLabel,
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 2)
                )
            )
            add(
                PickerItem(
                    getString(R.string.fast_rewind_duration),
                    alwaysSettings.fastRewindDuration,
                    seekDurations,
                    MultiActionLambda.fastRewindLabel,
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 3)
                )
            )
            add(HeaderItem(StringDecoder.decode("HAX-98f8328881ad07054c55949bd46e6dd230cb2465545f74c716b2cb7e5fedeaee")))
            // Each action on the page gets a different third argument, 0 through 7 with none
            // repeated, and each toggle starts from the matching boolean of the chosen settings.
            add(
                ToggleItem(
                    StringDecoder.decode("HAX-d329ba8a1056139d89e09372417b4c9e9ceff5fe383c9cc9063e3c7a79dbb038"),
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 4),
                    alwaysSettings.secondSectionFirstSwitch
                )
            )
            add(
                ToggleItem(
                    StringDecoder.decode("HAX-2200aa946dd2f4346be9556176c1f77e52e64c21706905dcbb26d5b88eb2887e"),
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 5),
                    alwaysSettings.secondSectionSecondSwitch
                )
            )
            add(HeaderItem(StringDecoder.decode("HAX-f55ea88e8925d505ade497448353508a")))
            add(
                ToggleItem(
                    StringDecoder.decode("HAX-365081a57215f0e41c56b9c8e67f798d260064422dc4e783ce9d2a219dcc876f"),
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 6),
                    alwaysSettings.thirdSectionFirstSwitch
                )
            )
            add(
                ToggleItem(
                    StringDecoder.decode("HAX-541904a4e46f52cb7cb7181086ee98161f053327177b5b0310d1f226492c6dbb"),
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 7),
                    alwaysSettings.thirdSectionSecondSwitch
                )
            )
            add(
                ToggleItem(
                    StringDecoder.decode("HAX-6ba4759eacfc0b14c767cb63b67a5ceaed8ceff38b71529a4ce0a52e91dbf7d7"),
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 0),
                    alwaysSettings.thirdSectionThirdSwitch
                )
            )
            // selectedSize is picked from sizeOptions, whose first choice is 0.
            add(
                PickerItem(
                    StringDecoder.decode("HAX-6ce6bc1f2b3d25ea096962db4649eb44"),
                    alwaysSettings.selectedSize,
                    sizeOptions,
                    MultiActionLambda.sizeLabel,
                    PlayerOptionAction(this@PlayerPage, alwaysSettings, 1)
                )
            )
        }
        // The list holds eleven items: three headers, three pickers and five toggles.
        return list
    }

    companion object {
        @JvmField
        val seekDurations: List<Duration> = listOf(5.seconds, 10.seconds, 15.seconds, 20.seconds, 30.seconds, 60.seconds)

        @JvmField
        val sizeOptions: List<Int> = listOf(0, 8, 12, 16, 24, 32, 64)
    }
}
