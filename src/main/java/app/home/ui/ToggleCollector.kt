/*
 * Applies each visibility flag to the owner by running SetVisibilityCoroutine on the main context.
 */
package app.home.ui

import app.ui.withMainContext

internal class ToggleCollector(
    private val owner: HomeFragment2
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean): Unit = withMainContext(SetVisibilityCoroutine(owner, enabled, null))
}
