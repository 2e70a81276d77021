/*
 * Turns an edited playlist field into a save action launched on the page, choosing the action by
 * kind. Kinds 0–2, negative kinds and kinds of 10 or more take a Boolean, kind 3 takes a Duration,
 * kind 4 a nullable ChannelInfo, and kinds 5–9 a String.
 */
package app.settings.actions

import core.ChannelInfo
import app.movie.ProviderAccount
import fr.selleren.atv.scenes.settings.PlaylistPage
import kotlin.time.Duration

class PlaylistCallback(
    val page: PlaylistPage,
    val settings: ProviderAccount,
    val kind: Int,
) : (Any?) -> Unit {

    fun onFlagChanged(value: Boolean) {
        when (kind) {
            0 -> page.launchAction(SaveStalkerTestAction(page, settings, value))
            1 -> page.launchAction(SaveHttpTvVodAction(page, settings, value))
            // Kinds other than 0–2 that reach here come from invoke's else branch and save the
            // icon flag.
            2 -> page.launchAction(SaveEpgAction(page, settings, value))
            else -> page.launchAction(SaveIconAction(page, settings, value))
        }
    }

    fun onTextChanged(text: String) {
        when (kind) {
            5 -> page.launchAction(SavePlaylistPasswordAction(page, settings, text))
            6 -> page.launchAction(SaveChannelIconAction(page, settings, text))
            7 -> page.launchAction(SavePlaylistUrlAction(page, settings, text))
            8 -> page.launchAction(SavePlaylistNameAction(page, settings, text))
            else -> {
                // Kind 9 text that isn't a whole number, such as "12a", is dropped and nothing is
                // saved; "12" saves 12.
                val intOrNull = text.toIntOrNull()
                if (intOrNull != null) {
                    page.launchAction(SavePlaylistIconAction(page, settings, intOrNull))
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2 -> onFlagChanged(p1 as Boolean)
            3 -> page.launchAction(SaveEpgTimeoutAction(page, settings, p1 as Duration))
            4 -> {
                // A null channel saves nothing.
                val channel = p1 as ChannelInfo?
                if (channel != null) page.launchAction(SavePlaylistRootCategoryAction(page, settings, channel))
            }
            5, 6, 7, 8, 9 -> onTextChanged(p1 as String)
            else -> onFlagChanged(p1 as Boolean)
        }
    }
}
