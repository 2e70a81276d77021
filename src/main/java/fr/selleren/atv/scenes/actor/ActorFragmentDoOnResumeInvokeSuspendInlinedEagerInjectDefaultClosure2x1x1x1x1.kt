/*
 * Captures the generic type LocalSourceCatalog at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.scenes.actor

import app.data.LocalSourceCatalog

import org.kodein.type.TypeReference

class ActorFragmentDoOnResumeInvokeSuspendInlinedEagerInjectDefaultClosure2x1x1x1x1 : TypeReference<LocalSourceCatalog>()
