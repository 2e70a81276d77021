package app.scene

import app.ui.withMainContext

/**
 * Hands each loaded list to [owner] on the main context.
 */
class LoadListContinuation(
    private val owner: RowsHost,
) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(results: List<Any?>) {
        withMainContext(UpdateRowCoroutine(owner, results))
    }
}
