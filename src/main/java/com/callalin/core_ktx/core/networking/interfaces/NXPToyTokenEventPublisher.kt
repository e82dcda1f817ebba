/*
 * Listener registry for token update events: implementers own the mutable list and expose it
 * read-only.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core.requestpostman.interfaces.NXPToyTokenUpdateEvent

interface NXPToyTokenEventPublisher {
    val _toyTokenEventListeners: MutableList<NXPToyTokenUpdateEvent>

    /**
     * Returns the same list, not a copy, so readers see later additions and removals.
     */
    val toyTokenEventListener: List<NXPToyTokenUpdateEvent>
        get() = _toyTokenEventListeners

    fun addToyTokenUpdateEventListener(listener: NXPToyTokenUpdateEvent)
    fun removeToyTokenUpdateEventListener(listener: NXPToyTokenUpdateEvent)
}
