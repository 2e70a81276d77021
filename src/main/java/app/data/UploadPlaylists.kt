/*
 * Resolves SyncRepository from the injection container and uploads playlists for a provider
 * account.
 */
package app.data

import app.data.DirectInjection as FlowUtils
import app.di.InjectionHolder
import app.movie.ProviderAccount
import app.sync2.SyncRepository as AccountLoader
import app.sync2.uploadPlaylists
import app.sync2.SyncRepository as RemoteService

/**
 * access is passed unchanged to the sync2 uploadPlaylists extension.
 */
suspend fun uploadPlaylists(access: ProviderAccount) {
    val di = FlowUtils.direct(InjectionHolder.injection)
    val facade = di.getInstance<RemoteService>()
    (facade as AccountLoader).uploadPlaylists(access)
}
