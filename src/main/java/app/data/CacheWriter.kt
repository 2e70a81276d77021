package app.data

import app.movie.Identifier
import app.movie.ProviderAccount
import java.io.File

/*
 * Downloads a provider account's channel list to a file and reads such a file back. One
 * implementation per provider (app.data.loading for Xtream, app.playlist for OneStream).
 */
interface CacheWriter : ProviderSource {
    /** Downloads the channel list of [account] into its file in app storage and returns the file. */
    suspend fun cacheChannels(account: ProviderAccount): File

    /** The channels of [account] read from [file], as a cold flow of batches. */
    fun openChannelCache(account: ProviderAccount, file: File): TrackFilter

    /** One channel from the provider; neither provider supports it. */
    suspend fun findById(id: Identifier): Any?

    override suspend fun fetch(identifier: Identifier): Any? = findById(identifier)

    override suspend fun download(account: ProviderAccount): File = cacheChannels(account)

    override fun parse(account: ProviderAccount, file: File): Any = openChannelCache(account, file)
}
