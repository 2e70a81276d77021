/*
 * A type token for AccountRepository, captured by subclassing Kodein's TypeReference with that
 * argument.
 */
package fr.selleren.common.resolvers

import app.data.AccountRepository
import org.kodein.type.TypeReference

class PlaylistResolverImplDeleteInvokeSuspendInlinedEagerInjectDefaultClosure2x1 : TypeReference<AccountRepository>()
