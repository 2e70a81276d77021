/*
 * Captures MovieSource as a runtime type token used for Kodein lookups.
 */
package fr.selleren.atv.scenes.settings

import media.MovieSource
import org.kodein.type.TypeReference

class AddPlaylistWithQrCodeDialogCreatePlaylistObject0E7RQCELambdaInlinedEagerInjectClosure6x1 : TypeReference<MovieSource>()
