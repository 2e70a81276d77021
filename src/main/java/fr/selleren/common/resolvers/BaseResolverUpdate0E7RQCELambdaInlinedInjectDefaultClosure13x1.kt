/*
 * A TypeReference subclass that carries ChannelsSource as a type token for Kodein.
 */
package fr.selleren.common.resolvers

import mc.ChannelsSource
import org.kodein.type.TypeReference

class BaseResolverUpdate0E7RQCELambdaInlinedInjectDefaultClosure13x1 : TypeReference<ChannelsSource>()
