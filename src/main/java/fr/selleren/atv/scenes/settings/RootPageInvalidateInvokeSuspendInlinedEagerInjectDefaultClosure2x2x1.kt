package fr.selleren.atv.scenes.settings

import app.data.Identifiable
import org.kodein.type.TypeReference

/** Type reference used to resolve Identifiable from the DI container. */
class RootPageInvalidateInvokeSuspendInlinedEagerInjectDefaultClosure2x2x1 : TypeReference<Identifiable>()
