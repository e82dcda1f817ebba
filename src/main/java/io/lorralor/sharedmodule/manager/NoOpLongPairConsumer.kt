/*
 * A shared (Long, Long) -> Unit instance whose invoke discards both values and has no effect.
 */
package io.lorralor.sharedmodule.manager

internal object NoOpLongPairConsumer : (Long, Long) -> Unit {
    override operator fun invoke(
        p1: Long,
        p2: Long,
    ) { }
}
