/*
 * Kodein type token that keeps the InjectedService generic type available at runtime.
 */
package fr.selleren.atv.scenes.settings

import core.InjectedService
import org.kodein.type.TypeReference

class OneStreamPageTestInvokeSuspendInlinedEagerInjectClosure1x1 : TypeReference<InjectedService>()
