/*
 * Fallback session handler that exposes no token and ignores every event.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmAppTestEvent

internal object NoOpActionHandler : SessionHandler {
    override val token: Nothing?
        get() = null
    override fun handleEvent(event: KmmAppTestEvent) {}
}
