/*
 * Turns a block expecting a ChannelScope into a suspend function of CoroutineScope by pairing
 * whichever scope it is invoked with and the stored send channel.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class ChannelProducer : suspend (CoroutineScope) -> Unit {

    val channel: SendChannel<Any?>
    val block: suspend (ChannelScope) -> Unit

    constructor(channel: SendChannel<Any?>, block: suspend (ChannelScope) -> Unit) {
        this.channel = channel
        this.block = block
    }

    override suspend fun invoke(scope: CoroutineScope) {
        this.block(ChannelScope(scope, this.channel))
    }
}
