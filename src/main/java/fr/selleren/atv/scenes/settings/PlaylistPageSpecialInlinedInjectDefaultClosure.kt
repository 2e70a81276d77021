/*
 * Type token that lets Kodein resolve PlaylistSource with its full generic type.
 */
package fr.selleren.atv.scenes.settings

import app.data.PlaylistSource
import org.kodein.type.TypeReference

class PlaylistPageSpecialInlinedInjectDefaultClosure : TypeReference<PlaylistSource>()
