/*
 * Returns a prepared GET request for a playlist's live content: its lambda adds authorization from
 * the injected MovieStorage and then points the URL at the live path of the provider's server.
 */
package app.playlist

import app.data.MovieStorage
import app.di.eagerInject
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpStatement
import app.movie.ProviderAccount
import app.movie.ProviderData

/**
 * Prepares the GET request for the live channels of the [playlist], authorized through [MovieStorage].
 */
internal class ChannelFetchTask(
    private val repository: ChannelCacheWriter,
    private val playlist: ProviderAccount,
    private val dataSource: ProviderData,
) {
    suspend fun run(): HttpStatement {
        val xtreamDataSource = dataSource
        val client = repository.client
        return client.prepareGet {

            val storage: MovieStorage =
                eagerInject()
            storage.authorize(this, playlist)

            StreamUrlConfigurer(xtreamDataSource, 0).invoke(url, this.url)
        }
    }

}
