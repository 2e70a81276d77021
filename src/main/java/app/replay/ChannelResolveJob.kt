/*
 * Looks up a channel by id through a ChannelResolver's syncer (the library's ChannelProvider), using the standard fetch
 * policy.
 */
package app.replay

import app.di.InjectionHolder as Globals
import app.data.ChannelResolver
import app.data.FetchPolicy
import app.movie.Channel
import app.movie.Identifier
import org.kodein.di.direct
import org.kodein.di.instance

internal class ChannelResolveJob {

    //region Conversion
    suspend fun resolve(channelId: Identifier): Channel? {
        val resolver = ChannelResolver()
        // Failure becomes null rather than an exception, so callers must handle a missing channel.
        return resolver.syncer.fetchWithFallback(channelId, FetchPolicy.Standard).getOrNull()
    }
    //endregion
}
