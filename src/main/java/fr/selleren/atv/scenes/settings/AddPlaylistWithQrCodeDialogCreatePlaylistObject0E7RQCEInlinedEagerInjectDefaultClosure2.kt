/*
 * Captures ContentFilter as a type token; the subclass keeps the generic argument readable through
 * reflection.
 */
package fr.selleren.atv.scenes.settings

import org.kodein.type.TypeReference
import app.data.ContentFilter

class AddPlaylistWithQrCodeDialogCreatePlaylistObject0E7RQCEInlinedEagerInjectDefaultClosure2 : TypeReference<ContentFilter>()
