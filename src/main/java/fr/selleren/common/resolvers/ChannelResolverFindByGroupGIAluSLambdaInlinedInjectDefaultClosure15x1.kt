/*
 * A Kodein type token for ChannelsSource, read from this class's generic superclass at runtime.
 */
package fr.selleren.common.resolvers

import mc.ChannelsSource
import org.kodein.type.TypeReference

class ChannelResolverFindByGroupGIAluSLambdaInlinedInjectDefaultClosure15x1 : TypeReference<ChannelsSource>()
