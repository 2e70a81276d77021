/*
 * Gets SyncRepository from the shared injection container and triggers its groups upload.
 */
package app.data

import app.data.DirectInjection as FlowUtils
import app.di.InjectionHolder
import app.sync2.SyncRepository as AccountLoader
import app.sync2.uploadGroups
import app.sync2.SyncRepository as RemoteService

suspend fun uploadGroups() {
    val di = FlowUtils.direct(InjectionHolder.injection)
    // Both imported aliases name SyncRepository.
    val facade = di.getInstance<RemoteService>()
    (facade as AccountLoader).uploadGroups()
}
