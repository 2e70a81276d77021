/*
 * Kodein type token capturing InjectedRepository as a runtime type for lookups.
 */
package fr.selleren.atv.scenes.settings

import data.InjectedRepository
import org.kodein.type.TypeReference

class OneStreamPageTestInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<InjectedRepository>()
