/*
 * Subclassing Kodein's TypeReference keeps Android's Context readable as a type at runtime.
 */
package fr.selleren.atv.scenes.root.replay

import android.content.Context
import org.kodein.type.TypeReference

class EpgViewModelInvokeSuspendLambdaLambdaInlinedEagerInjectDefaultClosure1x8x6x1 : TypeReference<Context>()
