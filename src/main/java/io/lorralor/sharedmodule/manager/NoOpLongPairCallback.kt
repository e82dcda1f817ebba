/*
 * A singleton (Long, Long) function object that ignores both arguments and does nothing.
 */
package io.lorralor.sharedmodule.manager

internal object NoOpLongPairCallback : (Long, Long) -> Unit {
    override operator fun invoke(
        p1: Long,
        p2: Long,
    ) { }
}
