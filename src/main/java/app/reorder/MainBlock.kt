package app.reorder

import kotlinx.coroutines.CoroutineScope

/** Closes the reorder dialog once the order is saved. */
class MainBlock(private val dialog: ReorderDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.dismiss()
    }
}
