/*
 * Streams an input channel into a writer's output channel through a buffer borrowed from a shared
 * pool. After every chunk it calls the progress listener with the running byte total and the
 * expected length; when the input ends, the output is closed with the same cause.
 */
package app.io

import fe.BufferPools
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope

class ByteCopier(
    private val maxBytes: Long?,
    private val input: ByteReadChannel,
    private val progressListener: suspend (Long, Long) -> Unit
) {
    suspend fun copy(scope: WriterScope) {
        val buffer = BufferPools.byteArrays.borrow()
        var read = 0L
        // -1 tells the listener that the total size is unknown.
        val length = maxBytes ?: -1L
        try {
            while (!input.isClosedForRead) {
                val count = input.readAvailable(buffer, 0, buffer.size)
                scope.channel.writeFully(buffer, 0, count)
                read += count
                progressListener.invoke(read, length)
            }
            val closedCause = input.closedCause
            scope.channel.close(closedCause)
            // Reports progress once when the input ended normally without any data
            if (closedCause == null && read == 0L) {
                progressListener.invoke(read, length)
            }
        } finally {
            // Runs even if a write or the listener throws, so the borrowed buffer always goes back
            // to the pool.
            BufferPools.byteArrays.recycle(buffer)
        }
    }
}
