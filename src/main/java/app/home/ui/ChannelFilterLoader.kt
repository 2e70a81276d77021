/*
 * Loads an account's live categories after a 250 ms pause, sorted by num; a null account or a
 * failed load gives an empty list.
 */
package app.home.ui

import app.movie.ContentType
import app.movie.ProviderAccount
import app.movie.Category
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.delay

/** Loads the live categories of an account as sorted filter actions, skipping hidden ones. */
internal class ChannelFilterLoader(private val viewModel: RootLiveTvViewModel) {
    suspend operator fun invoke(account: ProviderAccount?): List<Category> {
        delay(250)
        val accounts = account ?: return emptyList()
        val raw = runCatching { viewModel.liveTvRepository.loadCategoriesWithUserData(accounts, ContentType.Live) }.getOrDefault(emptyList())
        // Only an explicit visible == false drops a category; a null visibility keeps it.
        return raw.mapNotNull { if (it.visibility?.visible == false) null else it }.sortedWith(compareBy { it.num })
    }
}
