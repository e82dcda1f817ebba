/*
 * A (Long, Long) callback singleton that does nothing with either argument when it is invoked.
 */
package io.lorralor.sharedmodule.manager

internal object NoOpLongPairListener : (Long, Long) -> Unit {
    override operator fun invoke(
        p1: Long,
        p2: Long,
    ) { }
}
