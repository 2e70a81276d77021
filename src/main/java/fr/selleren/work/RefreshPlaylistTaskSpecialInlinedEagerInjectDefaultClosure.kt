/*
 * Captures PlaylistRepository as a Kodein type token via the generic superclass.
 */
package fr.selleren.work

import lc.PlaylistRepository

import org.kodein.type.TypeReference

class RefreshPlaylistTaskSpecialInlinedEagerInjectDefaultClosure : TypeReference<PlaylistRepository>()
