package fr.selleren.atv.scenes.settings

import org.kodein.type.TypeReference
import repositories.PlaylistRepository

/** Type reference used to resolve PlaylistRepository from the DI container. */
class RootPageInvalidateInvokeInlinedInjectDefaultClosure2x2x2x1 : TypeReference<PlaylistRepository>()
