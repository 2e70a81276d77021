/*
 * Runs a producer block as a channel flow, like FlowBuilder in mode 0, but requires the block to
 * leave its channel closed before it returns.
 */
package app.flow2

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
private class ScreenState<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : FlowBuilder<T>(block, context, capacity, onBufferOverflow, 0) {
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // Reaching this point with the channel still open means the block returned without closing
        // it, and collection fails with IllegalStateException.
        check(scope.isClosedForSend) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
        }
    }

    /**
     * Fused operators such as buffer or flowOn call create, so returning a ScreenState keeps this
     * check on the copy.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ScreenState<T> = ScreenState(block, context, capacity, onBufferOverflow)
}
