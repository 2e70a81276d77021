/*
 * Captures ContentFilter in a Kodein TypeReference so the generic type survives JVM erasure.
 */
package fr.selleren.common.resolvers

import app.data.ContentFilter
import org.kodein.type.TypeReference

class EpgRemoteRepositoryImplFindAllLambdaInlinedEagerInjectDefaultClosure0x1 : TypeReference<ContentFilter>()
