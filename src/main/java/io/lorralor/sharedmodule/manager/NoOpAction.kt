/*
 * A shared action that does nothing, passed as CheckGigRecommendedSuspend's third dialog handler.
 */
package io.lorralor.sharedmodule.manager

object NoOpAction: () -> Unit {
    override operator fun invoke() {
    }
}
