/*
 * Captures the generic type Context at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.preferences.legacy

import android.content.Context

import org.kodein.type.TypeReference

class PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure3 : TypeReference<Context>()
