/*
 * Captures PlaylistRepository as a full generic Kodein type token for dependency lookup.
 */
package fr.selleren.work

import lc.PlaylistRepository
import org.kodein.type.TypeReference

class ModuleWorkModuleInvokeInlinedBindDefaultClosure1x1x1 : TypeReference<PlaylistRepository>()
