/*
 * Supplies the fragment's LiveTvViewModel as a Lazy from createViewModelLazy; no instance is
 * looked up or created until its value is first read, and after that the same instance is
 * returned.
 */
package app.livetv.pane

import app.flow.ViewModelLazies
import app.livetv.pane.FragmentCreationExtras as ReplayStore
import app.flow.ViewModelOwnerProvider
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import kotlinx.coroutines.CoroutineScope

class OtherSourcesViewModelProvider(
    private val fragment: OtherSourcesFragment,
) {
    operator fun invoke(scope: CoroutineScope): Lazy<LiveTvViewModel> {
        return ViewModelLazies.create(fragment,
            LiveTvViewModel::class,
            ViewModelOwnerProvider(22, fragment),
            ReplayStore(fragment, 25),
            ViewModelOwnerProvider(23, fragment),
        )
    }
}
