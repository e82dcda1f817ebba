/*
 * Wraps an InputStream as an Input, taking chunk buffers from the given pool or ChunkBuffer.Pool.
 */
package io.ktor.utils.io.streams

import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream

public fun toByteReadChannel(
    stream: InputStream,
    pool: ObjectPool<ChunkBuffer> = ChunkBuffer.Pool,
): Input = InputStreamByteReadChannel(stream, pool)
