/*
 * Captures ChannelEpgQueryDao as a Kodein TypeReference, so the generic type survives erasure
 * through this subclass's superclass.
 */
package fr.selleren.atv.ui.context_menu_dialog

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

public class ReorderDialogLaunchChannelEpgType : TypeReference<ChannelEpgQueryDao>() {
    private companion object {
        private lateinit var lookupStrings: Array<String>
    }
}
