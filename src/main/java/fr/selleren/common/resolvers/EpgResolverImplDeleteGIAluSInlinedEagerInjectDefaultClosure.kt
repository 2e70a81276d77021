/*
 * Captures PlaylistRepository in a TypeReference so that Kodein can resolve it by its full type.
 */
package fr.selleren.common.resolvers

import lc.PlaylistRepository
import org.kodein.type.TypeReference

class EpgResolverImplDeleteGIAluSInlinedEagerInjectDefaultClosure : TypeReference<PlaylistRepository>()
