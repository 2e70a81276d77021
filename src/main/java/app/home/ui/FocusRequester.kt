/*
 * Requests focus on the grid view of the given binding when invoked. The mode value picks a
 * branch, and both branches request that focus.
 */
package app.home.ui

import app.ui.binding.SearchGridBaseBinding as FragmentRootTvBinding

internal class FocusRequester(
    private val binding: FragmentRootTvBinding,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.mode) {
            0 -> this.binding.gridView.requestFocus()
            else -> this.binding.gridView.requestFocus()
        }
    }
}
