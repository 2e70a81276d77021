/*
 * Subclassing TypeReference keeps ChannelsSource available at runtime as a Kodein type token.
 */
package fr.selleren.atv.scenes.settings

import mc.ChannelsSource
import org.kodein.type.TypeReference

class XtreamCredentialsPageTestInvokeSuspendLambdaLambdaLambdaInlinedEagerInjectDefaultClosure1x10x9x8x1 :
    TypeReference<ChannelsSource>()
