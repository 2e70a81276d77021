/*
 * Collects the dialog's loading flow through FlowTransform with code 8, dropping consecutive equal
 * values, and suspends until the flow completes. The collected values are discarded.
 */
package auth.callbacks

import app.tasks.FlowTransform
import fr.selleren.atv.scenes.auth.QrCodeDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun qrCodeStateCollector(dialog: QrCodeDialog) {
    FlowTransform(dialog.loading, 8).distinctUntilChanged().collect()
}
