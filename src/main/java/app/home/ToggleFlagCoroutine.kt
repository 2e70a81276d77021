package app.home

import app.util.withMainContext

/** Hands each flag value to [ToggleFlagBlock] while the fragment still has a binding. */
internal class ToggleFlagCoroutine(
    private val owner: HomeFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(flag: Boolean) {
        val binding = owner.binding ?: return
        withMainContext(ToggleFlagBlock(binding, flag, owner))
    }
}
