/*
 * Runs a channel-producing block inside a nested coroutineScope, then closes the channel when the
 * block finishes, normally or with the failure as cause, so that consumers iterating the channel
 * see the end.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope

class ProducerBlock : suspend (CoroutineScope) -> Unit {

    val channel: SendChannel<Any?>
    val block: suspend (ChannelScope) -> Unit

    constructor(channel: SendChannel<Any?>, block: suspend (ChannelScope) -> Unit) {
        this.channel = channel
        this.block = block
    }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The inner scope waits for everything the block launches.
            coroutineScope(ChannelProducer(this.channel, this.block))
            this.channel.close(null)
        } catch (ex: Throwable) {
            // Closing with the exception makes a consumer's iteration over the channel rethrow it.
            this.channel.close(ex)
        }
    }
}
