/*
 * Subclassing Kodein's TypeReference keeps ItemLoader available as a runtime type token.
 */
package fr.selleren.atv.scenes.live

import app.data.ItemLoader

import org.kodein.type.TypeReference

class LiveTvViewModelOnCreateInvokeSuspendLambdaInlinedEagerInjectDefaultClosure1x1x1 : TypeReference<ItemLoader>()
