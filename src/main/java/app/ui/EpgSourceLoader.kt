package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.movie.EpgSource
import fr.selleren.atv.scenes.settings.EpgSourcePage
import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * Opens the EPG source page on [source] (an entry of the settings root page's EPG list, which
 * RootPageItemsLoader builds but does not show); [kind] is the R8 lambda group's case (29).
 */
class EpgSourceLoader(private val source: EpgSource, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment =
        EpgSourcePage().apply { arguments = bundleOf(StringDecoder.decode(SOURCE_KEY) to source.url.toString()) }

    private companion object {
        /** The argument EpgSourcePage reads its source's URL from (savedUrl). */
        const val SOURCE_KEY = "HAX-38dc85fd756a6aebabc21917ab2a3c85"
    }
}
