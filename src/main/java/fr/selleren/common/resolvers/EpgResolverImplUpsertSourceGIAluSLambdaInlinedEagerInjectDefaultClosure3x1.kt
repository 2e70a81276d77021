/*
 * A separate class with the same captured argument: PlaylistRepository as a Kodein type token.
 */
package fr.selleren.common.resolvers

import lc.PlaylistRepository
import org.kodein.type.TypeReference

class EpgResolverImplUpsertSourceGIAluSLambdaInlinedEagerInjectDefaultClosure3x1 : TypeReference<PlaylistRepository>()
