package app.home.ui

import app.movie.ContentType
import app.movie.ProviderAccount
import app.ui.TextAction
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.delay

/** Loads the live categories of an account as sorted filter actions, skipping hidden ones. */
internal class ChannelFilterLoader(private val viewModel: RootLiveTvViewModel) {
    suspend operator fun invoke(account: ProviderAccount?): List<TextAction> {
        delay(250)
        val accounts = account ?: return emptyList()
        val raw = viewModel.liveTvRepository.value.loadWith(accounts, ContentType.Live).getOrDefault(emptyList())
        return raw.mapNotNull { if (it.settings?.visible == false) null else DefaultAction(it) }.sortedWith(compareBy(DefaultAction.sortKey))
    }
}
