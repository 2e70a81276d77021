package auth.callbacks

import androidx.navigation.fragment.findNavController
import app.navigation.HomeRoute
import fr.selleren.atv.scenes.auth.QrCodeDialog
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
suspend fun qrCodeDialogJob(dialog: QrCodeDialog) {
    l1.u_2.m(dialog.findNavController(), HomeRoute::class.serializer())
}
