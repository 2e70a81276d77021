/*
 * Offers one ChannelFlow with two behaviours chosen by mode. It can run a producer block that
 * sends into the channel, or merge a list of flows by collecting each one in its own coroutine.
 * ChannelFlow calls collectTo inside its producer and calls create when operators fuse, so block
 * and mode must travel together.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Channel-backed flow. Mode 0 runs [block] as the producer; mode 1 collects every
 * flow of [block] concurrently into the same channel.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
public open class FlowBuilder<T> : ChannelFlow<T> {
    /**
     * Holds either the producer block or the flow list; mode decides which, and unchecked casts
     * recover it.
     */
    private val block: Any?
    private val mode: Int

    public constructor(
        block: Any?,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
        mode: Int,
    ) : super(context, capacity, onBufferOverflow) {
        this.mode = mode
        this.block = block
    }

    /**
     * Capacity -2 is Channel.BUFFERED, so the default buffer size applies until fused operators
     * change it.
     */
    public constructor(block: Iterable<Flow<T>>) : this(
        block,
        EmptyCoroutineContext,
        -2,
        BufferOverflow.SUSPEND,
        1,
    )

    public constructor(block: suspend ProducerScope<T>.() -> Unit) : this(
        block,
        EmptyCoroutineContext,
        -2,
        BufferOverflow.SUSPEND,
        0,
    )

    override suspend fun collectTo(scope: ProducerScope<T>) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collectBlock = block as suspend ProducerScope<T>.() -> Unit
                collectBlock.invoke(scope)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val sources = block as Iterable<Flow<T>>
                val collector = ChannelCollector(scope)
                // Each source is collected in a child coroutine of the producer scope, all sending
                // through one ChannelCollector. collectTo returns at once, and the producer
                // completes only after these children finish.
                for (flow in sources) {
                    scope.launch { flow.collect(collector) }
                }
            }
        }
    }

    /**
     * The copy keeps block and mode; only context, capacity and overflow come from the fusion.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = when (this.mode) {
        0 -> @Suppress("UNCHECKED_CAST") {
            FlowBuilder<T>(
                block = this.block as suspend ProducerScope<T>.() -> Unit,
                context = context,
                capacity = capacity,
                onBufferOverflow = onBufferOverflow,
                mode = 0,
            )
        }
        else -> @Suppress("UNCHECKED_CAST") {
            FlowBuilder<T>(
                block = this.block as Iterable<Flow<T>>,
                context = context,
                capacity = capacity,
                onBufferOverflow = onBufferOverflow,
                mode = 1,
            )
        }
    }

    /**
     * Mode 1 builds its channel with produce, using this flow's context and capacity and running
     * collectTo inside it; mode 0 keeps ChannelFlow's own producer.
     */
    final override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> = when (this.mode) {
        1 -> scope.produce(context, capacity) { collectTo(this) }
        else -> super.produceImpl(scope)
    }

    /**
     * Mode 0 names its block in the description, while mode 1 shows only ChannelFlow's text.
     */
    final override fun toString(): String = when (this.mode) {
        0 -> "block[$block] -> ${super.toString()}"
        else -> super.toString()
    }
}
