/*
 * Adapts a blocking InputStream to the Input reader. Each fill request reads straight into the
 * destination's array when it has a writable one. Otherwise it reads into a borrowed pooled array
 * and then copies the bytes across.
 */
package io.ktor.utils.io.streams

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.of
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class InputStreamByteReadChannel(
    private val stream: InputStream,
    pool: ObjectPool<ChunkBuffer>,
) : Input(pool = pool) {

    override fun fill(
        destination: Memory,
        offset: Int,
        length: Int
    ): Int {
        if (destination.buffer.hasArray() && !destination.buffer.isReadOnly) {
            // The stream's -1 at end of input becomes 0.
            return stream.read(destination.buffer.array(), destination.buffer.arrayOffset() + offset, length).coerceAtLeast(0)
        }

        // Read through a pooled heap array when the destination has no writable backing array
        val buffer = ByteArrayPool.getPool().borrow()

        return try {
            // Caps a single read at 4096 bytes, so a request for 10000 bytes yields at most 4096.
            val size = minOf(buffer.size, length)
            val readCount = stream.read(buffer, 0, size)
            if (readCount == -1) return 0
            // The slice starts at index 0 and holds exactly readCount bytes for the copy.
            val myBuffer = ByteBuffer.wrap(buffer, 0, readCount).slice().order(ByteOrder.BIG_ENDIAN)
            Memory.of(myBuffer).copyTo(destination, 0, readCount, offset)
            readCount
        } finally {
            ByteArrayPool.getPool().recycle(buffer)
        }
    }

    override fun closeSource() {
        stream.close()
    }
}
