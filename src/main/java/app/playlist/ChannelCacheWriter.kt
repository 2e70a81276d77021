/*
 * Downloads a provider account's channel list into a per-account JSON file in app storage and
 * returns that file, while openChannelCache wraps such a file in a ChannelParser. The request
 * statement is prepared on the IO dispatcher, then ResponseWriteAction streams its body into the
 * file.
 */
package app.playlist

import android.content.Context
import app.data.CacheWriter
import app.di.injection
import app.movie.Identifier
import app.movie.ProviderAccount
import io.ktor.client.HttpClient
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance

internal class ChannelCacheWriter : CacheWriter {
    val client: HttpClient by injection.instance()

    override suspend fun cacheChannels(account: ProviderAccount): File {
        val context = injection.direct.instance<Context>()
        // The account id is part of the name, so each account has its own cache and a repeated
        // call overwrites the same file.
        val file = File(context.filesDir, "channels#" + account.id + ".json")

        try {
            val response = withContext(Dispatchers.IO) {
                ChannelFetchTask(this@ChannelCacheWriter, account, account.providerData).run()
            }

            FileOutputStream(file).use { out ->
                withContext(Dispatchers.IO) {
                    ResponseWriteAction(response, out).invoke()
                }
            }
        } catch (e: Throwable) {
            // Removing the file before rethrowing keeps a partly written download from being read
            // later as a complete cache.
            file.delete()
            throw e
        }

        return file
    }

    override fun openChannelCache(
        account: ProviderAccount,
        file: File
    ): ChannelParser = ChannelParser(file, account)

    override suspend fun findById(identifier: Identifier): Nothing {
        throw NotImplementedError()
    }
}
