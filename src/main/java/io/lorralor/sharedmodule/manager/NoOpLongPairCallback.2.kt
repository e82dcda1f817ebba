package io.lorralor.sharedmodule.manager

/**
 * Holds no state, so one shared instance serves every (Long, Long) progress parameter.
 */
object NoOpLongPairCallback : (Long, Long) -> Unit {
    // Progress updates are ignored
    override fun invoke(totalProcessed: Long, totalToProcess: Long) {
    }
}
