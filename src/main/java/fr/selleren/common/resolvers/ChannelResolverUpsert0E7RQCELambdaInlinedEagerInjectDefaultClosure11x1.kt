/*
 * A type token that captures ChannelsSource through the generic superclass, usable as a Kodein
 * key.
 */
package fr.selleren.common.resolvers

import mc.ChannelsSource
import org.kodein.type.TypeReference

class ChannelResolverUpsert0E7RQCELambdaInlinedEagerInjectDefaultClosure11x1 : TypeReference<ChannelsSource>()
