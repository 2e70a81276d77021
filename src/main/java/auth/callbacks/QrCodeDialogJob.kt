/*
 * Pops the dialog's navigation back stack down to HomeRoute, an alias for LoadingAction, leaving
 * that destination on top because inclusive is false.
 */
package auth.callbacks

import androidx.navigation.fragment.findNavController
import app.tv.toast.LoadingAction as HomeRoute
import fr.selleren.atv.scenes.auth.QrCodeDialog
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
suspend fun qrCodeDialogJob(dialog: QrCodeDialog) {
    dialog.findNavController().popBackStack<HomeRoute>(inclusive = false)
}
