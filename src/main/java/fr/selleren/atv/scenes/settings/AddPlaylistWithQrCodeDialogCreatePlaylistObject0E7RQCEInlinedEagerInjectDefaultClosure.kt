/*
 * Captures Searchable as a runtime type token used for Kodein lookups.
 */
package fr.selleren.atv.scenes.settings

import org.kodein.type.TypeReference
import app.data.Searchable

class AddPlaylistWithQrCodeDialogCreatePlaylistObject0E7RQCEInlinedEagerInjectDefaultClosure : TypeReference<Searchable>()
