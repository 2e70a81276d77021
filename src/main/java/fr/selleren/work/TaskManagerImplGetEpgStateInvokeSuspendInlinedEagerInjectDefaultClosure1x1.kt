/*
 * Captures Identifiable as a Kodein type token for injection lookup.
 */
package fr.selleren.work

import app.data.Identifiable

import org.kodein.type.TypeReference

class TaskManagerImplGetEpgStateInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<Identifiable>()
