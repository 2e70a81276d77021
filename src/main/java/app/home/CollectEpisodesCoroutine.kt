package app.home

import androidx.fragment.app.Fragment
import app.flow.MappedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * For each attached child fragment that is a [FlagSource], follows its
 * flags with [ToggleFlagCoroutine].
 */
internal class CollectEpisodesCoroutine(
    private val owner: HomeFragment,
) : suspend (Fragment) -> Unit {

    override suspend fun invoke(fragment: Fragment) {
        if (fragment is FlagSource) {
            MappedFlow(fragment.flags(), 18).collectLatest(ToggleFlagCoroutine(owner))
        }
    }
}
