/*
 * Captures the Android Context type as a Kodein type token.
 */
package fr.selleren.work

import android.content.Context

import org.kodein.type.TypeReference

class TaskManagerImplSpecialInlinedInjectDefaultClosure : TypeReference<Context>()
