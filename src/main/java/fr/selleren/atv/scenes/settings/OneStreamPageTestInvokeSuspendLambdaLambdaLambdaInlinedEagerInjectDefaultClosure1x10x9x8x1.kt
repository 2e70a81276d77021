/*
 * Kodein type token capturing InjectedModel as a runtime type for container lookups.
 */
package fr.selleren.atv.scenes.settings

import model.InjectedModel
import org.kodein.type.TypeReference

class OneStreamPageTestInvokeSuspendLambdaLambdaLambdaInlinedEagerInjectDefaultClosure1x10x9x8x1 :
    TypeReference<InjectedModel>()
