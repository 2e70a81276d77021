package fr.selleren.atv.scenes.settings

import org.kodein.type.TypeReference
import platform.PlatformHooks

/** Type reference used to resolve PlatformHooks from the DI container. */
class RootPageInvalidateInvokeSuspendInlinedEagerInjectDefaultClosure2x6x10x1x1 : TypeReference<PlatformHooks>()
