/*
 * Type token that lets Kodein resolve PlaylistItemsSource with its full generic type.
 */
package fr.selleren.atv.scenes.settings

import app.data.PlaylistItemsSource
import org.kodein.type.TypeReference

class PlaylistPageGetItemsInlinedEagerInjectDefaultClosure : TypeReference<PlaylistItemsSource>()
