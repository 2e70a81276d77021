/*
 * Captures Loader2 as the generic argument of a Kodein TypeReference for type-safe retrieval.
 */
package fr.selleren.common.resolvers

import app.data.Loader2
import org.kodein.type.TypeReference

class PlaylistResolverImplSpecialInlinedEagerInjectClosure : TypeReference<Loader2>()
