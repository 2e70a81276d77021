/*
 * Captures the generic type Navigator at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.preferences

import navigation.Navigator

import org.kodein.type.TypeReference

class PreferencesModulePreferencesModuleInvokeInlinedBindDefaultClosure1x1x1 : TypeReference<Navigator>()
