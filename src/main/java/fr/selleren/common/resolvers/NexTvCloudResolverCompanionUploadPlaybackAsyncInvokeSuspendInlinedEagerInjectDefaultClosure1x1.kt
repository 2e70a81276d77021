/*
 * Captures AccountRepository as a Kodein type token, with the same shape as the upload groups
 * token.
 */
package fr.selleren.common.resolvers

import app.data.AccountRepository
import org.kodein.type.TypeReference

class NexTvCloudResolverCompanionUploadPlaybackAsyncInvokeSuspendInlinedEagerInjectDefaultClosure1x1 : TypeReference<AccountRepository>()
