/*
 * Keeps one shared pool of up to 128 reusable 4096-byte arrays, which the stream adapters borrow
 * as scratch space.
 */
package io.ktor.utils.io.streams

import io.ktor.utils.io.pool.DefaultPool

internal object ByteArrayPool {
    private val pool: DefaultPool<ByteArray> =
        object : DefaultPool<ByteArray>(128) {
            override fun produceInstance(): ByteArray = ByteArray(bufferSize)

            override fun validateInstance(instance: ByteArray) {
                // Recycling an array of any other size throws IllegalArgumentException.
                require(instance.size == bufferSize) {
                    "Unable to recycle buffer of wrong size: ${instance.size} != $bufferSize"
                }
                super.validateInstance(instance)
            }
        }

    fun getPool(): DefaultPool<ByteArray> = pool

    const val bufferSize: Int = 4096
}
