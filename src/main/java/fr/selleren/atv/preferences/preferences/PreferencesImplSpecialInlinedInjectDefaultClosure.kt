/*
 * Captures the generic type Context at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.preferences.preferences

import android.content.Context

import org.kodein.type.TypeReference

class PreferencesImplSpecialInlinedInjectDefaultClosure : TypeReference<Context>()
