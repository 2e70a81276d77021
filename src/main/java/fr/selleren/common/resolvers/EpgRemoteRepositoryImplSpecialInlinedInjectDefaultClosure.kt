/*
 * Holds EpgSource as the generic argument of a Kodein TypeReference subclass for type lookup.
 */
package fr.selleren.common.resolvers

import app.data.EpgSource
import org.kodein.type.TypeReference

class EpgRemoteRepositoryImplSpecialInlinedInjectDefaultClosure : TypeReference<EpgSource>()
