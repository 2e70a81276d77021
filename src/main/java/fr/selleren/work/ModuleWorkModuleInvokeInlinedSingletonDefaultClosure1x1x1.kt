/*
 * Captures RefreshScheduler as a Kodein type token through this subclass's generic superclass.
 */
package fr.selleren.work

import org.kodein.type.TypeReference

class ModuleWorkModuleInvokeInlinedSingletonDefaultClosure1x1x1 : TypeReference<RefreshScheduler>()
