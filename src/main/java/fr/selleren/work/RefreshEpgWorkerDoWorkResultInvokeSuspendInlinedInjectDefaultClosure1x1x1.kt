/*
 * Captures Identifiable as a Kodein type token via this subclass's generic superclass.
 */
package fr.selleren.work

import app.data.Identifiable

import org.kodein.type.TypeReference

class RefreshEpgWorkerDoWorkResultInvokeSuspendInlinedInjectDefaultClosure1x1x1 : TypeReference<Identifiable>()
