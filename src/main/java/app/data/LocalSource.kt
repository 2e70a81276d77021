package app.data

import app.movie.Channel
import app.movie.ProviderAccount

/**
 * The local live-TV store (app.catalog.RealmChannelRepository) as the live facade
 * (ChannelEpgQueryDao) uses it: the channels themselves, and the system groups' channels.
 */
interface LocalSource : ContentSource2, RecentlyWatchedRepository {
    /** The favourite channels. */
    suspend fun getAllEpgSources(): List<Channel>

    /** The channels of [account] added last, newest first. */
    suspend fun loadChannelList(account: ProviderAccount): List<Channel>
}
