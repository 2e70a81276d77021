/*
 * Captures the generic type Navigator at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.preferences.legacy

import navigation.Navigator

import org.kodein.type.TypeReference

class PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure : TypeReference<Navigator>()
