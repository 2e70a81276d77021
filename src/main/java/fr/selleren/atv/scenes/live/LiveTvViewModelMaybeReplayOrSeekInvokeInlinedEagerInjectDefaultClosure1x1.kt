/*
 * Subclassing Kodein's TypeReference keeps Context available as a runtime type token.
 */
package fr.selleren.atv.scenes.live

import android.content.Context

import org.kodein.type.TypeReference

class LiveTvViewModelMaybeReplayOrSeekInvokeInlinedEagerInjectDefaultClosure1x1 : TypeReference<Context>()
