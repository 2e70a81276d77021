/*
 * A TypeReference subclass that captures PlaylistRepository so Kodein can look it up by type.
 */
package fr.selleren.common.resolvers

import lc.PlaylistRepository
import org.kodein.type.TypeReference

class PlaylistResolverImplUpsert0E7RQCELambdaInlinedInjectDefaultClosure4x1 : TypeReference<PlaylistRepository>()
