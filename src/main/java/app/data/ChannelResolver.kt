package app.data

import app.di.injection
import app.movie.Channel
import app.movie.Identifier
import org.kodein.di.direct
import org.kodein.di.instance

/** How a channel lookup treats the local copy: read it as stored, or refresh it from the provider. */
enum class FetchPolicy(val mode: FetchMode) {
    Standard(FetchMode.DEFAULT),
    Refresh(FetchMode.REFRESH),
}

/** Resolves channels by id for the guide and replay screens, over the library's [ChannelProvider]. */
class ChannelResolver(private val provider: ChannelProvider = injection.direct.instance()) {

    /** Reads one channel, through the provider's fetcher. */
    val syncer: Syncer = Syncer()

    inner class Syncer {
        /** The channel [id]; its failure is the provider's (unknown id, provider error). */
        suspend fun fetchWithFallback(id: Identifier, policy: FetchPolicy): Result<Channel> =
            provider.fetcher.fetch(id, policy.mode)
    }
}
