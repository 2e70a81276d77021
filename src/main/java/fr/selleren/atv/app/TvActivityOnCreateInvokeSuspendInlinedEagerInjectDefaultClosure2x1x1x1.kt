/*
 * Kodein type token that lets the container resolve the hooks package's PlatformHooks by its full
 * generic type.
 */
package fr.selleren.atv.app

import hooks.PlatformHooks
import org.kodein.type.TypeReference

class TvActivityOnCreateInvokeSuspendInlinedEagerInjectDefaultClosure2x1x1x1 : TypeReference<PlatformHooks>()
