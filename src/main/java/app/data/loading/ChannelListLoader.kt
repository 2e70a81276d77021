/*
 * Issues one GET through the repository's shared HTTP client, letting the provider data build the
 * URL for the given channel, and returns the response without reading its body.
 */
package app.data.loading

import app.movie.Identifier
import app.movie.ProviderData
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope

internal class ChannelListLoader(
    private val repository: SyncRepository,
    private val builder: ProviderData,
    private val channelId: Identifier,
) {

    suspend fun load(scope: CoroutineScope): HttpResponse {
        val httpClient = repository.clientDelegate.value
        return httpClient.get {
            url {
                builder.applyUrl(this, this@get, channelId)
            }
        }
    }
}
