package app.data

import app.flow.FlowUtils
import app.inject.InjectionHolder
import app.movie.ProviderAccount
import app.sync2.AccountLoader
import app.inject.RemoteService

suspend fun uploadPlaylists(access: ProviderAccount) {
    val di = FlowUtils.direct(InjectionHolder.injection)
    val facade = di.getInstance<RemoteService>()
    (facade as AccountLoader).uploadPlaylists(access)
}
