/*
 * Collects the owner's attached child fragments with collectLatest, so each new fragment cancels
 * the CollectEpisodesCoroutine still running for the previous one.
 */
package app.home

import app.util.attachedFragments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ChildFragmentCoroutine(
    private val owner: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.childFragmentManager.attachedFragments().collectLatest(CollectEpisodesCoroutine(owner))
    }
}
