/*
 * A Kodein type token for HttpClient, kept through the subclass's generic superclass signature.
 */
package fr.selleren.common.resolvers

import cd.HttpClient
import org.kodein.type.TypeReference

class EpgRemoteRepositoryImplSpecialInlinedInjectDefaultClosure2 : TypeReference<HttpClient>()
