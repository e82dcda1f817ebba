/*
 * Adapts an OutputStream to the Output writer. Each flushed region is written directly from the
 * source's writable backing array when there is one. Otherwise it is copied out in pieces through
 * a borrowed pooled array.
 */
package io.ktor.utils.io.streams

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool
import java.io.OutputStream
import java.nio.ByteBuffer

internal class OutputStreamByteWriteChannel(
    pool: ObjectPool<ChunkBuffer>,
    private val stream: OutputStream,
) : Output(pool) {

    override fun flush(source: Memory, offset: Int, length: Int) {
        if (source.buffer.hasArray() && !source.buffer.isReadOnly) {
            stream.write(source.buffer.array(), source.buffer.arrayOffset() + offset, length)
            return
        }

        // Copy the region chunk by chunk through a pooled heap array
        val buffer = ByteArrayPool.getPool().borrow()
        // Slicing bounds the buffer to the flushed region, so remaining() counts only its bytes.
        val byteBuffer = source.slice(offset, length).buffer

        try {
            while (true) {
                val size = minOf(byteBuffer.remaining(), buffer.size)
                // For 10000 bytes the loop writes 4096, 4096 and 1808 bytes, then stops when
                // nothing remains.
                if (size == 0) break
                byteBuffer.get(buffer, 0, size)
                stream.write(buffer, 0, size)
            }
        } finally {
            ByteArrayPool.getPool().recycle(buffer)
        }
    }

    override fun closeDestination() {
        stream.close()
    }
}
