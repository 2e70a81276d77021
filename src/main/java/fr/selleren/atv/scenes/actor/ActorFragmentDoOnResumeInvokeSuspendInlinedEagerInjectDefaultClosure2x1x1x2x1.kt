/*
 * Captures the generic type MoviesRepository at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.scenes.actor

import app.data.MoviesRepository

import org.kodein.type.TypeReference

class ActorFragmentDoOnResumeInvokeSuspendInlinedEagerInjectDefaultClosure2x1x1x2x1 : TypeReference<MoviesRepository>()
