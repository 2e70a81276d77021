/*
 * Captures the generic type ScreenModel at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import domain.ScreenModel

import org.kodein.type.TypeReference

class PremiumResolverImplSpecialInlinedInjectDefaultClosure3 : TypeReference<ScreenModel>()
