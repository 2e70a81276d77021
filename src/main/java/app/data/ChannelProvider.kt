package app.data

import app.movie.Channel
import app.movie.Identifier

/** How a channel is read: from the local store only, or refreshed from the provider first. */
enum class FetchMode {
    DEFAULT,
    REFRESH,
}

/** Reads one channel. */
interface ChannelFetcher {
    suspend fun fetch(id: Identifier, mode: FetchMode): Result<Channel>
}

/** The channels of the library, one at a time. */
interface ChannelProvider {
    val fetcher: ChannelFetcher
}
