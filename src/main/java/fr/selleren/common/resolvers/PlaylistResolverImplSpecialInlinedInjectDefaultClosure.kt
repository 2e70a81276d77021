/*
 * Records PlaylistStore2 in a TypeReference subclass so Kodein sees the full, unerased type.
 */
package fr.selleren.common.resolvers

import app.data.PlaylistStore2
import org.kodein.type.TypeReference

class PlaylistResolverImplSpecialInlinedInjectDefaultClosure : TypeReference<PlaylistStore2>()
