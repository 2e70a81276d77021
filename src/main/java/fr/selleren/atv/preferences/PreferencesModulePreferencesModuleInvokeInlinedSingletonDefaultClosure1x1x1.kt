/*
 * Captures the generic type AppConfig at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.preferences

import config.AppConfig

import org.kodein.type.TypeReference

class PreferencesModulePreferencesModuleInvokeInlinedSingletonDefaultClosure1x1x1 : TypeReference<AppConfig>()
