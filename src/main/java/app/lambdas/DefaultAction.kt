package app.lambdas

import androidx.fragment.app.Fragment
import app.settings.actions.EasySetupPage
import fr.selleren.atv.scenes.settings.EpgSourcePage

/** The pages the settings root page's "add" rows open. */
enum class DefaultAction : () -> Fragment {
    /** "Add a playlist": the easy setup page. */
    ADD_PLAYLIST,

    /** "Add a source": the EPG source page. */
    ADD_SOURCE;

    override fun invoke(): Fragment = when (this) {
        ADD_PLAYLIST -> EasySetupPage()
        ADD_SOURCE -> EpgSourcePage()
    }
}
