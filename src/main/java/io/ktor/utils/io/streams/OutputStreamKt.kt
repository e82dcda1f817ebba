/*
 * Wraps an OutputStream as an Output that takes its chunk buffers from ChunkBuffer.Pool.
 */
package io.ktor.utils.io.streams

import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.internal.ChunkBuffer
import java.io.OutputStream

public fun toByteWriteChannel(stream: OutputStream): Output =
    OutputStreamByteWriteChannel(ChunkBuffer.Pool, stream)
