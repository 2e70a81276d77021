/*
 * Downloads an account's channel list into a per-account JSON file in the app's files directory
 * and wraps such files as channel sources. The body is streamed straight to disk rather than held
 * in memory. A partly written file is removed when any step fails.
 */
package app.data.loading

import android.content.Context
import app.data.CacheWriter
import app.di.injection
import app.movie.Identifier
import app.movie.ProviderAccount
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance
import java.io.File

internal class ChannelCacheWriter : CacheWriter {

    private val client: HttpClient by injection.di.instance()

    override suspend fun cacheChannels(account: ProviderAccount): File {
        val context = injection.direct.instance<Context>()
        // One file per account id, so a later download for the same account overwrites the earlier
        // one.
        val file = File(context.filesDir, "channels#${account.id}.json")
        return try {
            val providerData = account.providerData
            val statement = withContext(Dispatchers.IO) {
                client.prepareGet { url(StreamUrlBuilder(providerData, this, 0)) }
            }
            file.outputStream().use { output ->
                withContext(Dispatchers.IO) {
                    statement.execute { response -> response.bodyAsChannel().copyTo(output) }
                }
            }
            file
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
    }

    override suspend fun findById(id: Identifier): Nothing = TODO()

    override fun openChannelCache(account: ProviderAccount, file: File): ChannelParser {
        return ChannelParser(file, account)
    }
}
