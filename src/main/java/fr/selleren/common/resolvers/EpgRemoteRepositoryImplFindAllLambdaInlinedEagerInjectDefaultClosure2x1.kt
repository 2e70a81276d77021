/*
 * A TypeReference subclass that records EpgStore as its type argument for Kodein retrieval.
 */
package fr.selleren.common.resolvers

import app.data.EpgStore
import org.kodein.type.TypeReference

class EpgRemoteRepositoryImplFindAllLambdaInlinedEagerInjectDefaultClosure2x1 : TypeReference<EpgStore>()
