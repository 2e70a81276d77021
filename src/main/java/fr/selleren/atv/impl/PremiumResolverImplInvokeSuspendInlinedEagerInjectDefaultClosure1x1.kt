/*
 * Captures the generic type Updater at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import domain.Updater

import org.kodein.type.TypeReference

class PremiumResolverImplInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<Updater>()
