/*
 * Sends the authorised GET for one series' details over the repository's shared client and returns
 * the raw response; status checking and body decoding are left to OneStreamSeriesRepo.findById.
 */
package app.playlist

import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.data.RequestAuthorizer
import app.di.eagerInject
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse

class SeriesRemoteLoader(
    private val sink: OneStreamSeriesRepo,
    private val account: ProviderAccount,
    private val provider: ProviderData,
    private val id: Identifier
) {
    suspend fun load(): HttpResponse {
        val client = sink.client
        return client.prepareGet {
            eagerInject<RequestAuthorizer>().authorize(this, account)
            url(PlayUrlBuilder(provider, id, 1))
        }.execute()
    }
}
