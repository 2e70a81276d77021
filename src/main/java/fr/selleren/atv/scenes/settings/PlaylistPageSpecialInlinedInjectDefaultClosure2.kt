/*
 * Type token that lets Kodein resolve PlaylistStore with its full generic type.
 */
package fr.selleren.atv.scenes.settings

import lc.PlaylistStore
import org.kodein.type.TypeReference

class PlaylistPageSpecialInlinedInjectDefaultClosure2 : TypeReference<PlaylistStore>()
