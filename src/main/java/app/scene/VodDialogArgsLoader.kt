/*
 * Reads the current back stack entry's arguments, turns the playlist and provider fields into an
 * ActionState, and passes it to ServiceHolder.load. It then starts two Default-dispatcher
 * coroutines: one collects the combined channel and id selection, and the other observes the
 * dialog.
 */
package app.scene

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.coroutine.ChannelSelectionMapper
import app.movie.NumericIdentifierValue
import app.movie.StringIdentifierValue
import app.nav.contentTypeArg
import app.nav.longArg
import app.home.ui.ActionState
import fr.selleren.atv.scenes.vod.VodDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VodDialogArgsLoader(
    private val dialog: VodDialog,
) {

    suspend fun load(scope: CoroutineScope) {
        val navController = dialog.findNavController()
        val defaultEntry = navController.currentBackStackEntry
        // With no back stack entry, an empty Bundle is used, so the playlist_id read below throws
        // a NullPointerException.
        val args = defaultEntry?.arguments ?: Bundle()

        val playlistId = args.getString("playlist_id")!!
        // provider_type decides how provider_id is read: XtreamId as a long, OneStreamId as a
        // string; any other or missing value throws IllegalStateException.
        val providerId = when (args.getString("provider_type")) {
            "XtreamId" -> NumericIdentifierValue(args.longArg("provider_id"))
            "OneStreamId" -> StringIdentifierValue(args.getString("provider_id")!!)
            else -> error("")
        }
        val playlist = cf.f_2.d(playlistId, providerId)
        val action = ActionState(args.contentTypeArg("type"), playlist)

        ServiceHolder.load(LoadDialogContent(dialog, action, null))

        val selection = combine(
            dialog.selectedChannel,
            dialog.selectedIds,
            ChannelSelectionMapper(dialog, action, null, 1)
        )
        // Both coroutines run in the caller's scope, so load returns without waiting for them.
        scope.launch(Dispatchers.Default, block = CollectSelection(selection, dialog, null))
        scope.launch(Dispatchers.Default, block = ObserveDialog(dialog, null))
    }
}
