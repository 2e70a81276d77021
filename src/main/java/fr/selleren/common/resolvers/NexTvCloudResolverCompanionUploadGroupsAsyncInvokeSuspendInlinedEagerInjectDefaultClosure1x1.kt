/*
 * A TypeReference subclass that captures AccountRepository so its type can be recovered despite
 * JVM erasure.
 */
package fr.selleren.common.resolvers

import app.data.AccountRepository
import org.kodein.type.TypeReference

class NexTvCloudResolverCompanionUploadGroupsAsyncInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<AccountRepository>()
