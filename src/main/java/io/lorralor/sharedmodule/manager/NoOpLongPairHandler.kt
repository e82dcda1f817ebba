/*
 * An object implementing (Long, Long) -> Unit whose invoke has an empty body and does nothing.
 */
package io.lorralor.sharedmodule.manager

internal object NoOpLongPairHandler : (Long, Long) -> Unit {
    override operator fun invoke(
        p1: Long,
        p2: Long,
    ) { }
}
