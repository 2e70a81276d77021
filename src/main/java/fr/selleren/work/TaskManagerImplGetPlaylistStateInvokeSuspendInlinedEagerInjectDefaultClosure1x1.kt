/*
 * Captures ContentFilter as a Kodein type token for injection lookup.
 */
package fr.selleren.work

import app.data.ContentFilter

import org.kodein.type.TypeReference

class TaskManagerImplGetPlaylistStateInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<ContentFilter>()
