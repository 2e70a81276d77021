package app.scene

import app.ui.withMainContext
import fr.selleren.atv.scenes.vod.VodDialog

/**
 * Hands each loaded item list to the dialog on the main context.
 */
class LoadItemsContinuation(
    private val dialog: VodDialog,
) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(items: List<Any?>) {
        withMainContext { SubmitDialogAction(dialog, items, null).invokeSuspend(Unit) }
    }
}
