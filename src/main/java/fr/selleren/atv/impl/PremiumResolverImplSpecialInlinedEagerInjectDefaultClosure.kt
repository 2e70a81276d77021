/*
 * Captures the generic type Fetcher at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import app.data.Fetcher

import org.kodein.type.TypeReference

class PremiumResolverImplSpecialInlinedEagerInjectDefaultClosure : TypeReference<Fetcher>()
