/*
 * Acts as a single publisher that is itself a token listener. It keeps registered listeners in a
 * copy-on-write list without duplicates. It relays each onUpdateToken or onDeleteToken call to
 * every entry of toyTokenEventListener, logging the guid once per entry.
 */
package com.callalin.core_ktx.core.networking

import com.callalin.core.requestpostman.interfaces.NXPToyTokenUpdateEvent
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.interfaces.NXPToyTokenEventPublisher
import java.util.concurrent.CopyOnWriteArrayList

object NXPToyTokenEventPublisherImpl: NXPToyTokenEventPublisher, NXPToyTokenUpdateEvent {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates
     * without a ConcurrentModificationException.
     */
    override val _toyTokenEventListeners: MutableList<NXPToyTokenUpdateEvent> = CopyOnWriteArrayList()

    override fun addToyTokenUpdateEventListener(listener: NXPToyTokenUpdateEvent) {
        // A listener already in the list is not added a second time.
        if (_toyTokenEventListeners.contains(listener)) return

        _toyTokenEventListeners.add(listener)
    }

    override fun onDeleteToken(guid: String?, npToken: String) {
        toyTokenEventListener.forEach {
            ToyLog.dd("onDeleteToken guid = $guid")
            it.onDeleteToken(guid, npToken)
        }
    }

    override fun onUpdateToken(guid: String?, npToken: String) {
        toyTokenEventListener.forEach {
            ToyLog.dd("onUpdateToken guid = $guid")
            it.onUpdateToken(guid, npToken)
        }
    }

    override fun removeToyTokenUpdateEventListener(listener: NXPToyTokenUpdateEvent) {
        _toyTokenEventListeners.remove(listener)
    }
}
