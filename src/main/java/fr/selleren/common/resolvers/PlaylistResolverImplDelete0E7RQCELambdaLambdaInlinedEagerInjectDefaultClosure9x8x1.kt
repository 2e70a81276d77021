/*
 * A Kodein TypeReference that carries Identifiable as its generic parameter in the class
 * signature.
 */
package fr.selleren.common.resolvers

import app.data.Identifiable
import org.kodein.type.TypeReference

class PlaylistResolverImplDelete0E7RQCELambdaLambdaInlinedEagerInjectDefaultClosure9x8x1 : TypeReference<Identifiable>()
