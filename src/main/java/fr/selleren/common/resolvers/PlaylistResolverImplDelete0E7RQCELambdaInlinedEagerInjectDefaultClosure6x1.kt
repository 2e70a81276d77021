/*
 * Records ChannelsSource as the type argument of a Kodein TypeReference for instance lookup.
 */
package fr.selleren.common.resolvers

import mc.ChannelsSource
import org.kodein.type.TypeReference

class PlaylistResolverImplDelete0E7RQCELambdaInlinedEagerInjectDefaultClosure6x1 : TypeReference<ChannelsSource>()
