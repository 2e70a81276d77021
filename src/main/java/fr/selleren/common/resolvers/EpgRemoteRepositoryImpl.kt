/*
 * Downloads an EPG source's URL into a per-source XML file in the app's files directory and
 * returns that file. When the source names a playlist, its provider account is looked up first,
 * and the request is authorized only when that account's provider data is OneStreamData. The
 * response body is streamed in chunks straight to disk. A failed download removes the partial file
 * before the error propagates.
 */
package fr.selleren.common.resolvers

import app.data.MovieStorage as ProviderAccountStore
import app.data.RealmSeriesStore
import app.data.RequestAuthorizer as StreamingAuthManager
import app.di.eagerInject
import app.di.inject
import app.movie.EpgSource
import app.movie.OneStreamData
import app.movie.ProviderAccount
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.core.isNotEmpty
import io.ktor.utils.io.core.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class EpgRemoteRepositoryImpl : RealmSeriesStore {

    private val fileUtils: android.content.Context by inject()
    private val client: HttpClient by inject()

    override suspend fun fetchEpgFile(source: EpgSource): File {
        val url = source.url
        // A null playlistId or a failed fetch both leave the account null, so the request is sent
        // without authorization.
        val providerAccount: ProviderAccount? = source.playlistId?.let { playlistId ->
            eagerInject<ProviderAccountStore>().fetch(playlistId).getOrNull()
        }
        val kRequest = client.prepareGet {
            if (providerAccount?.providerData is OneStreamData) {
                eagerInject<StreamingAuthManager>().authorize(this, providerAccount)
            }
            url(url.toString())
        }
        val filesDir = fileUtils.filesDir
        // The name is keyed by source id, so id 7 always maps to epg_7.xml and each new download
        // replaces the previous copy.
        val file = File(filesDir, "epg_${source.id}.xml")
        if (file.exists()) {
            withContext(Dispatchers.IO) {
                file.delete()
            }
        }
        val fileSize = FileOutputStream(file)
        var bytesReceived: Long = 0

        try {
            coroutineScope {
                kRequest.execute { response ->
                    // Stream the response body into the file chunk by chunk.
                    val channel = response.bodyAsChannel()
                    while (!channel.isClosedForRead) {
                        // Each read returns at most DEFAULT_BUFFER_SIZE bytes, and the inner loop
                        // drains that packet fully before the next read.
                        val packet = channel.readRemaining(DEFAULT_BUFFER_SIZE.toLong())
                        while (packet.isNotEmpty) {
                            val bytes = packet.readBytes()
                            bytesReceived += bytes.size
                            fileSize.write(bytes)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Removes the partially written file so no truncated XML is left behind, then rethrows
            // the original error.
            file.delete()
            throw e
        } finally {
            // Closing here releases the output stream after both success and failure.
            withContext(Dispatchers.IO) {
                fileSize.close()
            }
        }
        return file
    }
}
