package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.settings.actions.LiveUiPage
import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * The settings pages the root page's "Interface options" and "Player options" rows open; each is
 * the factory of its page (a settings row opens what its factory makes).
 */
enum class SettingsScreen : () -> Fragment {
    PLAYER_LIVE_TV,
    PLAYER_VOD,
    INTERFACE_HOME,
    INTERFACE_LIVE_TV,
    INTERFACE_VOD;

    override fun invoke(): Fragment = when (this) {
        // The player page edits the live or the VOD player settings, by its boolean argument.
        PLAYER_LIVE_TV -> page(PLAYER_PAGE).apply { arguments = bundleOf(StringDecoder.decode(PLAYER_LIVE_KEY) to true) }
        PLAYER_VOD -> page(PLAYER_PAGE).apply { arguments = bundleOf(StringDecoder.decode(PLAYER_LIVE_KEY) to false) }
        INTERFACE_HOME -> page(HOME_UI_PAGE)
        INTERFACE_LIVE_TV -> LiveUiPage()
        INTERFACE_VOD -> page(VOD_UI_PAGE)
    }

    private companion object {
        const val PLAYER_PAGE = "fr.selleren.atv.scenes.settings.PlayerPage"
        const val HOME_UI_PAGE = "fr.selleren.atv.scenes.settings.HomeUiPage"
        const val VOD_UI_PAGE = "app.settings.actions.VodUiPage"

        /** The argument PlayerPage reads (hidden string, passed as it is). */
        const val PLAYER_LIVE_KEY = "HAX-1ec651a793d530e697bcc1f84223fae3"

        fun page(className: String): Fragment =
            Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
    }
}
