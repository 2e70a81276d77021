/*
 * Bridges a producer block to a FlowCollector: the block runs in a child coroutine that sends into
 * a channel, and this coroutine re-emits each item in order.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConsumeLambda : suspend (CoroutineScope) -> Unit {

    val collector: FlowCollector<Any?>
    val block: suspend (ChannelScope) -> Unit

    constructor(collector: FlowCollector<Any?>, block: suspend (ChannelScope) -> Unit) {
        this.collector = collector
        this.block = block
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // With a rendezvous channel each send waits until the loop takes the item, so the producer
        // never runs ahead of the collector.
        val channel = Channel<Any?>(Channel.RENDEZVOUS)
        val producer = scope.launch(block = ProducerBlock(channel, this.block))
        for (item in channel) {
            this.collector.emit(item)
        }
        // The channel has been closed, so the producer is no longer needed.
        producer.cancel()
    }
}
