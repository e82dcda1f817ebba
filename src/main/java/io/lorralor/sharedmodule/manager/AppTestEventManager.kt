/*
 * Holds a list of test events loaded from a login response and routes incoming log keys and JSON
 * payloads to them. Client and nx logs are turned into a key plus JSON string, and the first
 * matching event is handled by its type. Bookmarks stay in the list and are logged remotely with
 * the handler's token, while other handled events are removed by id. Nothing matches until
 * loadEvents has filled the list.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.AppTestEventType
import io.lorralor.sharedmodule.model.KmmAppTestEvent
import io.lorralor.sharedmodule.model.KmmLogModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppTestEventManager {

    private var events: List<KmmAppTestEvent> = emptyList()
    /**
     * Starts as NoOpActionHandler, whose null token means bookmarks are not logged until
     * setActionHandler is called.
     */
    private var actionHandler: SessionHandler = NoOpActionHandler

    private fun findMatchingEvent(key: String, jsonString: String): KmmAppTestEvent? {
        val logModel = KmmLogModel(key, jsonString)
        // Only the first match in list order is returned, so later events that also match are
        // ignored.
        return events.firstOrNull { it.matches(logModel) }
    }

    private fun handleBookmark(event: KmmAppTestEvent) {
        actionHandler.token?.let {
            KmmRemoteAppTestNetwork.logEvent(event.id, it)
        }
    }

    private fun removeEventsWithSameId(event: KmmAppTestEvent) {
        if (event.eventType == AppTestEventType.BOOKMARK) return
        // Drops every entry sharing the id, duplicates included, so a handled question fires once.
        events = events.filter { it.id != event.id }
    }

    @Suppress("unused")
    fun logClientEvent(eventName: String) {
        val key = "mtk_client_code_$eventName"
        val value = "{}"

        dispatchEvent(key, value)
    }

    @Suppress("unused")
    fun logNxEvent(nxLog: String) {
        runCatching {
            val root = Json.parseToJsonElement(nxLog).jsonObject
            // The return exits logNxEvent without dispatching when "type" is absent; malformed
            // JSON is swallowed by runCatching.
            val type = root["type"]?.jsonPrimitive?.content ?: return
            // For {"type":"x","x":{"a":1}} this dispatches key "x" with payload {"a":1}; without
            // an "x" member the payload is "{}".
            val payload = root[type]?.jsonObject?.toString() ?: "{}"
            dispatchEvent(type, payload)
        }
    }

    fun dispatchEvent(key: String, jsonString: String) {
        val event = findMatchingEvent(key, jsonString) ?: return
        handleEvent(event)
    }

    fun handleEvent(event: KmmAppTestEvent) {
        removeEventsWithSameId(event)

        when (event.eventType) {
            AppTestEventType.BOOKMARK -> handleBookmark(event)
            AppTestEventType.QUESTION -> actionHandler.handleEvent(event)
            else -> {}
        }
    }

    fun setActionHandler(handler: SessionHandler) {
        actionHandler = handler
    }

    fun loadEvents(jsonString: String?) {
        events = jsonString?.let {
            runCatching {
                // A null input or any decode failure replaces the current events with an empty
                // list.
                KmmNetworkManager.json.decodeFromString<LoginResponse>(it).result.nxlogEvents
            }.getOrNull().orEmpty()
        }.orEmpty()
    }

}
